/*
 * A singleton composable lambda that renders CommonMainLaunchKt.MainCompose. RootComposables wraps
 * INSTANCE under key 2097701877, the same key that its trace event uses, and
 * ComposeRoots.showMainView passes that wrapper to PreComposeApp.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.launch.CommonMainLaunchKt;

public final class MainContentLambda extends Lambda implements Function2 {
   public static final MainContentLambda INSTANCE = new MainContentLambda();

   public MainContentLambda() {
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // This bridges the untyped Function2 call to the typed overload below.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      if ((($changed & 11) != 2) || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2097701877, $changed, -1, "ComposableSingletons$Main_androidKt.lambda-1.<anonymous> (main.android.kt:9)");
         }

         // Passing null together with a default mask of 1 makes MainCompose use its default value
         // for the first parameter.
         CommonMainLaunchKt.MainCompose(null, $composer, 0, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
