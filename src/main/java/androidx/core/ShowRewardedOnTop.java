package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/**
 * Passed to runOnTopActivity; shows the rewarded video on the given activity and returns Unit as
 * its Object result.
 */
public final class ShowRewardedOnTop extends Lambda implements Function1 {
    public static final ShowRewardedOnTop instance = new ShowRewardedOnTop();

    public ShowRewardedOnTop() {
        super(1);
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$runOnTopActivity");
        IronSource.showRewardedVideo(activity);
    }

    @Override
    public Object invoke(Object arg) {
        invoke((Activity) arg);
        return Unit.INSTANCE;
    }
}
