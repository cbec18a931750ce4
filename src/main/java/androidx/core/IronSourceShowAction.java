/*
 * Stateless single-argument function that shows an IronSource interstitial on the Activity it
 * receives. It is shared through INSTANCE.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceShowAction extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the action keeps no state.
     */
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
        // The argument is cast to Activity, so any other type throws ClassCastException; the call
        // always returns Unit.
        showInterstitial((Activity) obj);
        return Unit.INSTANCE;
    }
}
