package unnamed;

import androidx.core.ai3;
import androidx.core.cq0;
import androidx.core.ib3;
import androidx.core.yh1;

/**
 * A shared no-argument callback. PlatformUtils.reportEvent passes INSTANCE to l50.d.
 */
public final class UrlErrorAction extends yh1 implements cq0 {
   public static final UrlErrorAction INSTANCE = new UrlErrorAction();

   public UrlErrorAction() {
      super(0);
   }

   public final void showUrlError() {
      ib3.c("url error");
   }

   @Override
   public Object invoke() {
      this.showUrlError();
      return ai3.a;
   }
}
