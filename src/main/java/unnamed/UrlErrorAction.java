/*
 * When invoked, shows a "url error" toast; invoke delegates to showUrlError and returns Unit so
 * the object fits Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.core.ContextExtKt;
import kotlin.jvm.internal.Lambda;

/**
 * A shared no-argument callback. PlatformUtils.reportEvent passes INSTANCE to ContextExtKt.openUrlExternally.
 */
public final class UrlErrorAction extends Lambda implements Function0 {
   public static final UrlErrorAction INSTANCE = new UrlErrorAction();

   public UrlErrorAction() {
      super(0);
   }

   public final void showUrlError() {
      // The message text is fixed.
      ContextExtKt.toast("url error");
   }

   @Override
   public Object invoke() {
      this.showUrlError();
      return Unit.INSTANCE;
   }
}
