package ui.web;

import android.app.Activity;

import androidx.core.ai3;
import androidx.core.d51;
import androidx.core.eq0;
import androidx.core.yh1;
import androidx.core.z3;

public abstract  class UrlLauncher{
    /**
     * Register the URL now and open it later, from whichever activity the callback receives.
     */
    public static final void openUrl(final String url) {
        d51.h(url, "url")
        ;
        // Opens the URL in a WebViewActivity started from the current top activity
        final class OpenOnTopActivity extends yh1 implements eq0 {
            public final void openOn(Activity $this$runOnTopActivity) {
                d51.h($this$runOnTopActivity, "$this$runOnTopActivity");
                WebViewActivity.Companion
                        .start($this$runOnTopActivity, url);
            }

            @Override
            public Object invoke(Object p1) {
                // Any argument that is not an Activity fails this cast with a ClassCastException.
                Activity activity = (Activity) p1;
                openOn(activity);
                return ai3.a;
            }

            public OpenOnTopActivity() {
                super(1);
            }
        }
        z3.a_4.f(new OpenOnTopActivity())
        ;
    }


}
