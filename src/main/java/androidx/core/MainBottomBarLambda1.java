/*
 * Composable content for the account icon of the main bottom bar, called with a BoxScope receiver.
 * It unboxes its three arguments and skips when Compose reports no change. Otherwise it paints the
 * getMainAccount drawable with no content description, sized by iconWidth(37), wrapped in trace
 * events when tracing is on.
 */
package androidx.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import dev.icerock.moko.resources.compose.ImageResourceKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainBottomBarLambda1 extends Lambda implements Function3 {

    public static final MainBottomBarLambda1 instance = new MainBottomBarLambda1();

    public MainBottomBarLambda1() {
        // Arity 3 matches the receiver, the composer and the changed flags passed to invoke.
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        content((BoxScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(BoxScope $this$MainSubItem, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$MainSubItem, "$this$MainSubItem");
        // Skip recomposition when nothing changed.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-32753171, i, -1, "ui.main.ComposableSingletons$MainBottomBarKt.lambda-1.<anonymous> (MainBottomBar.kt:55)");
        }
        ImageKt.Image(ImageResourceKt.painterResource(DrawableResources.INSTANCE.getMainAccount(), composer, 8), null, MainBottomBarKt.iconWidth(37), null, null, 0.0f, null, composer, 392, 122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
