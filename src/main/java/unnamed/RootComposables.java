/*
 * Builds the composable wrapper around MainContentLambda.INSTANCE once, in the static initializer,
 * and exposes it through shared for showMainView.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class RootComposables {
   public static final RootComposables shared;
   public static Function2 mainContentLambda;

   public final Function2 getMainContentLambda() {
      return mainContentLambda;
   }

   static {
      shared = new RootComposables();
      mainContentLambda = ComposableLambdaKt.composableLambdaInstance(2097701877, false, MainContentLambda.INSTANCE);
   }
}
