/*
 * Opens a URL in WebViewActivity, started from the activity that BaseActivity currently reports as
 * on top. openUrl wraps the start call in a one-argument lambda and reads the weak reference to
 * the current activity. It runs the lambda only when both the reference and the activity it points
 * to are non-null; otherwise the call does nothing.
 */
package ui.web;

import android.app.Activity;

import base.BaseActivity;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract  class UrlLauncher{
    public static final void openUrl(final String url) {
        Intrinsics.checkNotNullParameter(url, "url")
        ;
        // Opens the URL in a WebViewActivity started from the current top activity
        final class OpenOnTopActivity extends Lambda implements Function1 {
            public final void openOn(Activity $this$runOnTopActivity) {
                Intrinsics.checkNotNullParameter($this$runOnTopActivity, "$this$runOnTopActivity");
                WebViewActivity.Companion
                        .start($this$runOnTopActivity, url);
            }

            @Override
            public Object invoke(Object p1) {
                // The cast matches what openUrl passes in, which is the result of top.get().
                Activity activity = (Activity) p1;
                openOn(activity);
                return Unit.INSTANCE;
            }

            public OpenOnTopActivity() {
                super(1);
            }
        }
        WeakReference<Activity> top = BaseActivity.Companion.getCurrent();
        if (top != null && top.get() != null) new OpenOnTopActivity().invoke(top.get());
    }


}
