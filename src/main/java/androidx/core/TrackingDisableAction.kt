/*
 * Disagree callback that records the privacy policy as declined and turns tracking off.
 */
package androidx.core

object TrackingDisableAction : () -> Unit {

    override fun invoke() {
        AuthSession.instance.setPrivacyPolicyState(false)
        TrackingStore.disable()
    }

}
