package androidx.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class MainBottomBarLambda1 extends LambdaBase implements TriFunction {

    public static final MainBottomBarLambda1 instance = new MainBottomBarLambda1();

    public MainBottomBarLambda1() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        content((BoxScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    public final void content(BoxScope $this$MainSubItem, Composer composer, int i) {
        Checks.checkParameter($this$MainSubItem, "$this$MainSubItem");
        // Skip recomposition when nothing changed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-32753171, i, -1, "ui.main.ComposableSingletons$MainBottomBarKt.lambda-1.<anonymous> (MainBottomBar.kt:55)");
        }
        ComposeImage.draw(PainterResources.painter(DrawableResources.INSTANCE.getMainAccount(), composer, 8), null, SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(37)), null, null, 0.0f, null, composer, 392, 122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
