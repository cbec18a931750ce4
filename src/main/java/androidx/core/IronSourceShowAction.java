package androidx.core;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/**
 * Stateless, so one shared INSTANCE serves every show. It shows an interstitial on the given
 * activity.
 */
public final class IronSourceShowAction extends LambdaBase implements BodyProvider {
    public static final IronSourceShowAction INSTANCE = new IronSourceShowAction();

    public IronSourceShowAction() {
        super(1);
    }

    public final void showInterstitial(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$runOnTopActivity");
        IronSource.showInterstitial(activity);
    }

    @Override
    public Object invoke(Object obj) {
        showInterstitial((Activity) obj);
        return Unit.INSTANCE;
    }
}
