/*
 * Wraps the app's Android string ids in moko StringResource values that the screens look up. The
 * properties build their wrapper once, with the object, while the functions build a new wrapper on
 * each call. Either way, each name points at the same string id every time.
 */
package androidx.core

import com.leedoitsoft.jigsawitall.shared.R
import dev.icerock.moko.resources.StringResource

/** The app's strings that the screens name, as moko resources (shown in the chosen language). */
object Strings {
    /**
     * The dialog title and the page title are separate strings, so they can differ.
     */
    val settingDialogTitle = StringResource(R.string.setting_dialog_title)
    val settingTitle = StringResource(R.string.setting_title)
    val languageName = StringResource(R.string.language_name)
    /**
     * taskButtonText points at the claim string, so the task button shows whatever claim says.
     */
    val taskButtonText = StringResource(R.string.claim)
}

object AccountStrings {
    val gameSetting = StringResource(R.string.game_setting)
    fun unavailable() = StringResource(R.string.picture_locked)
    fun pageLabel() = StringResource(R.string.page_label)
    val signIn = StringResource(R.string.sign_in)
    val quest = StringResource(R.string.quest)
    val chest = StringResource(R.string.chest)
    val notice = StringResource(R.string.open_chest)
    val idError = StringResource(R.string.id_error)
    val signInError = StringResource(R.string.sign_in_error)
    val googleSignIn = StringResource(R.string.google_sign_in)
    val loggedInTitle = StringResource(R.string.logged_in_title)
    val loggedOutTitle = StringResource(R.string.logged_out_title)
    val greeting = StringResource(R.string.greeting)
    fun activateButtonText() = StringResource(R.string.activate_button)
    fun activatedTitle() = StringResource(R.string.activated_title)
    fun activatedDescription() = StringResource(R.string.activated_description)
    fun accountItemLabel() = StringResource(R.string.account_item_label)
    fun drawCountLabel() = StringResource(R.string.draw_count_label)
    val sevenDays = StringResource(R.string.seven_days)
    val signInHint = StringResource(R.string.sign_in_hint)
    val dailyTab = StringResource(R.string.daily_tab)
    val achievementTab = StringResource(R.string.achievement_tab)
    /**
     * title() and body() point at the privacy title and the privacy decline text.
     */
    fun title() = StringResource(R.string.privacy_title)
    fun body() = StringResource(R.string.privacy_decline)
    fun upgradeTitle() = StringResource(R.string.upgrade_title)
    val upgradeMessage = StringResource(R.string.upgrade_message)
    val congratulationTitle = StringResource(R.string.congratulation_title)
    val goButton = StringResource(R.string.go)
    /**
     * exceptionTitle heads the four messages that follow, one each for device, app, banned and
     * other.
     */
    val exceptionTitle = StringResource(R.string.exception_title)
    val exceptionDevice = StringResource(R.string.exception_device)
    val exceptionApp = StringResource(R.string.exception_app)
    val exceptionBanned = StringResource(R.string.exception_banned)
    val exceptionOther = StringResource(R.string.exception_other)
}
