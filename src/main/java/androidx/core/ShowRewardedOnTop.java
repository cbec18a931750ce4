package androidx.core;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/**
 * Passed to runOnTopActivity; shows the rewarded video on the given activity and returns ai3.a as
 * its Object result.
 */
public final class ShowRewardedOnTop extends yh1 implements eq0 {
    public static final ShowRewardedOnTop instance = new ShowRewardedOnTop();

    public ShowRewardedOnTop() {
        super(1);
    }

    public final void invoke(Activity activity) {
        d51.h(activity, "$this$runOnTopActivity");
        IronSource.showRewardedVideo(activity);
    }

    @Override
    public Object invoke(Object arg) {
        invoke((Activity) arg);
        return ai3.a;
    }
}
