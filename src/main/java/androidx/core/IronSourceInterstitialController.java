/*
 * Shows an IronSource interstitial on the top activity; load() does nothing.
 */
package androidx.core;

public final class IronSourceInterstitialController extends BaseAdController {

    @Override
    public void load() {
    }

    @Override
    public void show() {
        ActivityRunner.Companion.runOnTopActivity(IronSourceShowAction.INSTANCE);
    }
}
