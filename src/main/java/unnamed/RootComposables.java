package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.sq0;

public final class RootComposables {
   public static final RootComposables shared;
   public static sq0 mainContentLambda;

   public final sq0 getMainContentLambda() {
      return mainContentLambda;
   }

   static {
      shared = new RootComposables();
      // Built once when the class loads and reused by every caller. The key must equal the one
      // MainContentLambda passes to traceEventStart.
      mainContentLambda = ComposableLambdaKt.composableLambdaInstance(2097701877, false, MainContentLambda.INSTANCE);
   }
}
