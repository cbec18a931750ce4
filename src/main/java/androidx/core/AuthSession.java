/*
 * Gives the app one shared facade over Prefs for session, account, settings, ad and
 * install-referrer values, each stored under a fixed key or a key built from an id. It keeps no
 * fields of its own, so every getter reads Prefs at call time and every setter passes straight to
 * Prefs. Most getters name their own default for an absent key. clearUserData removes the account
 * keys together with the remove-ads flag and leaves settings, language and per-id entries in
 * place.
 */
package androidx.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSession {
    /**
     * Built in the static initializer. The public constructor still allows other instances, which
     * behave the same because all state lives in Prefs.
     */
    public static final AuthSession instance;

    static {
        AuthSession authSession = new AuthSession();
        instance = authSession;
    }

    public AuthSession() {
    }

    /**
     * 30 when no duration has been stored.
     */
    public final int getAdDuration() {
        return Prefs.instance.getInt(
                "SP_AD_DURATION", 30
        );
    }

    public final int getAppOpenCount() {
        return Prefs.instance.getInt(
                "SP_APP_OPEN_NUM", 0
        );
    }

    /**
     * setFragmentMoveCount replaces the stored value rather than adding to it; 0 until one is
     * stored.
     */
    public final int getFragmentMoveCount() {
        return Prefs.instance.getInt(
                "SP_FRAGMENT_MOVE_NUM", 0
        );
    }

    public final boolean getInstallReferrerValidated() {
        return Prefs.instance.getBoolean(
                "SP_INSTALL_REFERRER_VALIDATION", false
        );
    }

    /**
     * Without a default argument, getString uses its own default.
     */
    public final String getInstallReferrerCode() {
        return Prefs.instance.getString(
                "SP_INSTALL_REFERRER_CODE"
        );
    }

    public final int getLanguageConfig() {
        return Prefs.instance.getInt(
                "SP_LANGUAGE_CONFIG", 0
        );
    }

    /**
     * Music, sound and vibration settings default to on when never set, unlike the other flags
     * here, which default to false.
     */
    public final boolean getSettingMusic() {
        return Prefs.instance.getBoolean(
                "SP_SETTING_MUSIC", true
        );
    }

    public final boolean getPrivacyPolicyState() {
        return Prefs.instance.getBoolean(
                "SP_PRIVACY_POLICY_STATE", false
        );
    }

    public final boolean getRemoveAdsState() {
        return Prefs.instance.getBoolean(
                "SP_REMOVE_ADS_STATE", false
        );
    }

    /**
     * The key is the decimal id followed by "-path", e.g. id 42 reads "42-path"; an id never
     * stored yields the empty string.
     */
    public final String getPathForId(int userId) {
        Prefs prefs = Prefs.instance;
        StringBuilder key = new StringBuilder();
        key.append(userId);
        key.append("-path");
        String defaultValue = "";
        return prefs.getString(
                key.toString(), defaultValue
        );
    }

    /**
     * Uses the id followed by "-version" as the key, e.g. 42 gives "42-version", and returns 1 for
     * an id never stored.
     */
    public final int getVersionForId(int userId) {
        Prefs prefs = Prefs.instance;
        StringBuilder key = new StringBuilder();
        key.append(userId);
        key.append("-version");
        int defaultValue = 1;
        return prefs.getInt(
                key.toString(), defaultValue
        );
    }

    public final boolean getRingBarIsShow() {
        return Prefs.instance.getBoolean(
                "SP_RING_BAR_IS_SHOW", false
        );
    }

    public final boolean getSettingSound() {
        return Prefs.instance.getBoolean(
                "SP_SETTING_SOUND", true
        );
    }

    /**
     * 0 when no user id has been stored, including right after clearUserData.
     */
    public final int getUserId() {
        return Prefs.instance.getInt(
                "sp_user_id", 0
        );
    }

    /**
     * "-" when no name is stored, so an unset name reads as a dash.
     */
    public final String getUserName() {
        return Prefs.instance.getString(
                "sp_user_name", "-"
        );
    }

    /**
     * -1 when no status is stored, including after clearUserData.
     */
    public final int getUserStatus() {
        return Prefs.instance.getInt(
                "sp_user_status", -1
        );
    }

    /**
     * Like getInstallReferrerCode, relies on Prefs' own default when the token is absent.
     */
    public final String getUserToken() {
        return Prefs.instance.getString(
                "sp_user_token"
        );
    }

    public final boolean getSettingVibrator() {
        return Prefs.instance.getBoolean(
                "SP_SETTING_VIBRATOR", true
        );
    }

    /**
     * Removes these six keys in one Prefs call. Afterwards getUserId returns 0, getUserStatus -1,
     * getUserName "-" and getRemoveAdsState false, while settings, language, referrer and per-id
     * keys are kept.
     */
    public final void clearUserData() {
        Prefs.instance.remove(
                CollectionsKt.listOf(
                        new String[]{
                                "sp_user_id",
                                "sp_user_status",
                                "sp_user_token",
                                "sp_user_name",
                                "sp_user_avatar",
                                "SP_REMOVE_ADS_STATE"
                        }
                )
        );
    }

    public final void setAdDuration(int adDuration) {
        Prefs.instance.putInt(
                "SP_AD_DURATION", adDuration
        );
    }

    public final void setAdStrategy(int adStrategy) {
        Prefs.instance.putInt(
                "SP_AD_STRATEGY", adStrategy
        );
    }

    public final void setFragmentMoveCount(int fragmentMoveNum) {
        Prefs.instance.putInt(
                "SP_FRAGMENT_MOVE_NUM", fragmentMoveNum
        );
    }

    public final void setInstallReferrerCode(String json) {
        // The check rejects a null json before anything is written.
        Intrinsics.checkNotNullParameter(json, "json");
        Prefs.instance.putString(
                "SP_INSTALL_REFERRER_CODE", json
        );
    }

    public final void setInstallReferrerValidated(boolean referrerExist) {
        Prefs.instance.putBoolean(
                "SP_INSTALL_REFERRER_VALIDATION", referrerExist
        );
    }

    public final void setLanguageConfig(int languageConfig) {
        Prefs.instance.putInt(
                "SP_LANGUAGE_CONFIG", languageConfig
        );
    }

    public final void setSettingMusic(boolean musicIsChecked) {
        Prefs.instance.putBoolean(
                "SP_SETTING_MUSIC", musicIsChecked
        );
    }

    public final void setPrivacyPolicyState(boolean check) {
        Prefs.instance.putBoolean(
                "SP_PRIVACY_POLICY_STATE", check
        );
    }

    public final void setRemoveAdsState(boolean check) {
        Prefs.instance.putBoolean(
                "SP_REMOVE_ADS_STATE", check
        );
    }

    /**
     * Builds the same key as getPathForId, so setPathForId(42, p) is read back by
     * getPathForId(42).
     */
    public final void setPathForId(int id, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        Prefs.instance.putString(
                id + "-path", path
        );
    }

    /**
     * Pairs with getVersionForId through the shared id-plus-"-version" key.
     */
    public final void setVersionForId(int id, int version) {
        Prefs.instance.putInt(
                id + "-version", version
        );
    }

    public final void setReviewMode(boolean reviewMode) {
        Prefs.instance.putBoolean(
                "SP_REVIEW_MODE", reviewMode
        );
    }

    /**
     * Stores the argument as the flag that getRingBarIsShow reads.
     */
    public final void setRingBarShown(boolean pause) {
        Prefs.instance.putBoolean(
                "SP_RING_BAR_IS_SHOW", pause
        );
    }

    public final void setSettingSound(boolean soundIsChecked) {
        Prefs.instance.putBoolean(
                "SP_SETTING_SOUND", soundIsChecked
        );
    }

    public final void setUserId(int userId) {
        Prefs.instance.putInt(
                "sp_user_id", userId
        );
    }

    public final void setUserName(String userName) {
        // A null name is ignored and the previous name stays; setUserToken, by contrast, passes
        // its argument to Prefs without a check.
        if (userName != null) {
            Prefs.instance.putString(
                    "sp_user_name", userName
            );
        }
    }

    public final void setUserStatus(int userStatus) {
        Prefs.instance.putInt(
                "sp_user_status", userStatus
        );
    }

    public final void setUserToken(String token) {
        Prefs.instance.putString(
                "sp_user_token", token
        );
    }

    public final void setSettingVibrator(boolean vibratorIsChecked) {
        Prefs.instance.putBoolean(
                "SP_SETTING_VIBRATOR", vibratorIsChecked
        );
    }
}
