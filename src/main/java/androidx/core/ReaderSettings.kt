package androidx.core

import androidx.compose.runtime.mutableStateOf

object ReaderSettings {

    val itemCount by lazy { mutableStateOf(1) }
    val pageCount by lazy { mutableStateOf(0) }
    val currentPage by lazy { mutableStateOf(0) }
    val selected by lazy { mutableStateOf(false) }
    val lineCount by lazy { mutableStateOf(0) }
    val open by lazy { mutableStateOf(false) }
    val dark by lazy { mutableStateOf(false) }
    val hidden by lazy { mutableStateOf(false) }
    val avatarUrl by lazy { mutableStateOf("") }
    val url by lazy { mutableStateOf("") }
    /**
     * Preferences and AuthSession are read only on first access, not when the object loads.
     */
    val enabled by lazy { mutableStateOf(AuthSession.instance.userStatus != 0) }
    val visibleState by lazy { mutableStateOf(AuthSession.instance.userStatus == 0) }
    val visible by lazy { mutableStateOf(false) }
    val loading by lazy { mutableStateOf(AuthSession.instance.removeAdsState) }

    var mode: Int = 2
    var textScale: Float = 10f
    var columnCount: Int = 3
    var flagR: Boolean = false
    var flagS: Boolean = false

    val isFlagS: Boolean get() = flagS
    val isFlagR: Boolean get() = flagR
    val isModeOne: Boolean get() = mode == 1

    fun setVisible(value: Boolean) { visible.value = value }
    fun setLineCount(value: Int) { lineCount.value = value }
    fun setTextScale(value: Int) { textScale = value.toFloat() }
    fun setAvatarUrl(value: String) { avatarUrl.value = value }

    /**
     * A null argument leaves every value unchanged. goldNum goes to currentPage, diamondNum to
     * pageCount, propTips to lineCount.
     */
    fun applyState(assets: UserAssetsVO?) {
        assets ?: return
        setCurrentPage(assets.goldNum)
        setPageCount(assets.diamondNum)
        setLineCount(assets.propTips)
    }

    fun setUrl(value: String) { url.value = value }
    fun setItemCount(value: Int) { itemCount.value = value }
    fun setPageCount(value: Int) { pageCount.value = value }
    fun setCurrentPage(value: Int) { currentPage.value = value }

    /**
     * Stores the raw status in the session first; any nonzero value counts as enabled, and
     * visibleState is kept as the inverse of enabled.
     */
    fun updateEnabled(value: Int) {
        AuthSession.instance.setUserStatus(value)
        enabled.value = value != 0
        visibleState.value = !enabled.value
    }

    fun setLoading(value: Boolean) {
        loading.value = value
        AuthSession.instance.setRemoveAdsState(value)
    }

    /**
     * Restores the initial values, with visibleState true to stay the inverse of enabled. mode,
     * textScale and columnCount are left untouched.
     */
    fun reset() {
        currentPage.value = 0
        pageCount.value = 0
        lineCount.value = 0
        avatarUrl.value = ""
        loading.value = false
        enabled.value = false
        visibleState.value = true
        itemCount.value = 1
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
