package androidx.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class MainBottomBarLambda5 extends LambdaBase implements TriFunction {

    public static final MainBottomBarLambda5 instance = new MainBottomBarLambda5();

    public MainBottomBarLambda5() {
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
            ComposerKt.traceEventStart(-1256058265, i, -1, "ui.main.ComposableSingletons$MainBottomBarKt.lambda-5.<anonymous> (MainBottomBar.kt:112)");
        }
        ComposeImage.draw(PainterResources.painter(DrawableResources.INSTANCE.getMainSignIn(), composer, 8), null, SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(31)), null, null, 0.0f, null, composer, 392, 122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
