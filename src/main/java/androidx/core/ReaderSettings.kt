/*
 * Holds reader and account state in one singleton as Compose mutable states, so UI that reads them
 * recomposes when a setter changes a value; mode, stamina and the two flags are plain fields that
 * trigger no recomposition. The status and ads states are seeded from AuthSession, and their
 * updaters write the session back. applyState copies wallet values from a UserAssetsVO, and reset
 * restores defaults.
 */
package androidx.core

import androidx.compose.runtime.mutableStateOf

object ReaderSettings {

    /**
     * Each state is built lazily on first read, so the values seeded from AuthSession reflect the
     * session at that moment.
     */
    val currentLevel by lazy { mutableStateOf(1) }
    val diamonds by lazy { mutableStateOf(0) }
    val gold by lazy { mutableStateOf(0) }
    val selected by lazy { mutableStateOf(false) }
    val propTips by lazy { mutableStateOf(0) }
    val open by lazy { mutableStateOf(false) }
    val dark by lazy { mutableStateOf(false) }
    val hidden by lazy { mutableStateOf(false) }
    val avatarUrl by lazy { mutableStateOf("") }
    val url by lazy { mutableStateOf("") }
    /**
     * enabled and visibleState start as inverses: a userStatus of 0 gives enabled false and
     * visibleState true.
     */
    val enabled by lazy { mutableStateOf(AuthSession.instance.userStatus != 0) }
    val visibleState by lazy { mutableStateOf(AuthSession.instance.userStatus == 0) }
    val visible by lazy { mutableStateOf(false) }
    val adsRemoved by lazy { mutableStateOf(AuthSession.instance.removeAdsState) }

    var mode: Int = 2
    var maxStamina: Float = 10f
    var staminaPerLevel: Int = 3
    var flagR: Boolean = false
    var flagS: Boolean = false

    val isFlagS: Boolean get() = flagS
    val isFlagR: Boolean get() = flagR
    val isModeOne: Boolean get() = mode == 1

    fun setVisible(value: Boolean) { visible.value = value }
    fun setPropTips(value: Int) { propTips.value = value }
    /**
     * Stores the cap as a Float, so 12 becomes 12f.
     */
    fun setMaxStamina(value: Int) { maxStamina = value.toFloat() }
    fun setAvatarUrl(value: String) { avatarUrl.value = value }

    /**
     * A null argument leaves every value unchanged.
     */
    fun applyState(assets: UserAssetsVO?) {
        assets ?: return
        setGold(assets.goldNum)
        setDiamonds(assets.diamondNum)
        setPropTips(assets.propTips)
    }

    fun setUrl(value: String) { url.value = value }
    fun setCurrentLevel(value: Int) { currentLevel.value = value }
    fun setDiamonds(value: Int) { diamonds.value = value }
    fun setGold(value: Int) { gold.value = value }

    /**
     * Any nonzero status, for example 2, sets enabled true and visibleState false.
     */
    fun updateEnabled(value: Int) {
        AuthSession.instance.setUserStatus(value)
        enabled.value = value != 0
        // This reads the enabled value written on the line above, which keeps visibleState its
        // inverse.
        visibleState.value = !enabled.value
    }

    fun setAdsRemoved(value: Boolean) {
        // The observed state changes before the session is updated.
        adsRemoved.value = value
        AuthSession.instance.setRemoveAdsState(value)
    }

    /**
     * Restores the initial values, with visibleState true to stay the inverse of enabled. mode,
     * maxStamina and staminaPerLevel are left untouched.
     */
    fun reset() {
        gold.value = 0
        diamonds.value = 0
        propTips.value = 0
        avatarUrl.value = ""
        adsRemoved.value = false
        enabled.value = false
        visibleState.value = true
        currentLevel.value = 1
        selected.value = false
        open.value = false
        dark.value = false
        hidden.value = false
        visible.value = false
        url.value = ""
        flagR = false
        flagS = false
    }
}
