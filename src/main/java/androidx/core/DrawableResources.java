/*
 * Maps drawable resource ids from the shared module's generated R class to moko-resources
 * ImageResource objects, with one public static final field per drawable, each built once during
 * class initialization. Each field is named by dropping the ic_ prefix from the resource name and
 * camel-casing the rest, so ic_main_bottom_bar_bg becomes mainBottomBarBg. The exceptions are the
 * img_N drawables, which become imageN, and ic_go and ic_task_button, which become goIcon and
 * taskButtonIcon. The instance getters below only return those static fields, so
 * DrawableResources.INSTANCE.getMainBg() and DrawableResources.mainBg yield the same object. No
 * field is reassigned after class initialization.
 */
package androidx.core;

import com.leedoitsoft.jigsawitall.shared.R;
import dev.icerock.moko.resources.ImageResource;
import org.jetbrains.annotations.NotNull;

/**
 * Final, with a public constructor, so instances other than INSTANCE can be created. They hold no
 * state of their own, so every getter returns the identical object whichever instance it is called
 * on.
 */
public final class DrawableResources {

    /**
     * Declared first, so during class initialization the constructor runs while every
     * ImageResource field below is still null. The constructor must keep reading none of them, or
     * it would see null despite the NotNull annotations.
     */
    public static final @NotNull DrawableResources INSTANCE = new DrawableResources();

    /**
     * Each ImageResource wraps the int id that the R class fixes at build time. The wrapper is
     * constructed once here, so reading it later through a field or getter allocates nothing.
     */
    public static final @NotNull ImageResource accountAssetsBg = new ImageResource(R.drawable.ic_account_assets_bg);

    public static final @NotNull ImageResource accountContent = new ImageResource(R.drawable.ic_account_content);

    public static final @NotNull ImageResource activatedContent = new ImageResource(R.drawable.ic_activated_content);

    public static final @NotNull ImageResource adIcon = new ImageResource(R.drawable.ic_ad_icon);

    public static final @NotNull ImageResource adTag = new ImageResource(R.drawable.ic_ad_tag);

    public static final @NotNull ImageResource backTopBar = new ImageResource(R.drawable.ic_back_top_bar);

    /**
     * Reachable only as the static field, because the getters below have no entry for it. The same
     * holds for gameRewardFireworks, goIcon, logoff, taskButtonIcon and toastContent.
     */
    public static final @NotNull ImageResource buttonApple = new ImageResource(R.drawable.ic_button_apple);

    public static final @NotNull ImageResource buttonCommon = new ImageResource(R.drawable.ic_button_common);

    public static final @NotNull ImageResource buttonGoogle = new ImageResource(R.drawable.ic_button_google);

    public static final @NotNull ImageResource buttonSignIn = new ImageResource(R.drawable.ic_button_sign_in);

    public static final @NotNull ImageResource buttonUnenable = new ImageResource(R.drawable.ic_button_unenable);

    public static final @NotNull ImageResource buttonUseDiamond = new ImageResource(R.drawable.ic_button_use_diamond);

    public static final @NotNull ImageResource buttonYellow = new ImageResource(R.drawable.ic_button_yellow);

    public static final @NotNull ImageResource commonContent = new ImageResource(R.drawable.ic_common_content);

    /**
     * The field name mirrors the resource name ic_congratution_content letter for letter. Renaming
     * the drawable file changes the R constant, and this line stops compiling until it is updated
     * to match.
     */
    public static final @NotNull ImageResource congratutionContent = new ImageResource(R.drawable.ic_congratution_content);

    public static final @NotNull ImageResource countdownBg = new ImageResource(R.drawable.ic_countdown_bg);

    public static final @NotNull ImageResource defaultAvatar = new ImageResource(R.drawable.ic_default_avatar);

    /**
     * diamond, gold and stamina each come as a base field plus Assets and Lucky variants. Each of
     * the nine fields points at its own drawable id, and none is derived from another.
     */
    public static final @NotNull ImageResource diamond = new ImageResource(R.drawable.ic_diamond);

    public static final @NotNull ImageResource diamondAssets = new ImageResource(R.drawable.ic_diamond_assets);

    public static final @NotNull ImageResource diamondLucky = new ImageResource(R.drawable.ic_diamond_lucky);

    public static final @NotNull ImageResource directionSetting = new ImageResource(R.drawable.ic_direction_setting);

    public static final @NotNull ImageResource dividingShop = new ImageResource(R.drawable.ic_dividing_shop);

    public static final @NotNull ImageResource finish = new ImageResource(R.drawable.ic_finish);

    public static final @NotNull ImageResource gameRewardBg = new ImageResource(R.drawable.ic_game_reward_bg);

    public static final @NotNull ImageResource gameRewardFireworks = new ImageResource(R.drawable.ic_game_reward_fireworks);

    public static final @NotNull ImageResource gameRewardTitle = new ImageResource(R.drawable.ic_game_reward_title);

    public static final @NotNull ImageResource gameTransition = new ImageResource(R.drawable.ic_game_transition);

    public static final @NotNull ImageResource gameTransitionBg = new ImageResource(R.drawable.ic_game_transition_bg);

    public static final @NotNull ImageResource gameTransitionNamespace = new ImageResource(R.drawable.ic_game_transition_namespace);

    public static final @NotNull ImageResource gold = new ImageResource(R.drawable.ic_gold);

    public static final @NotNull ImageResource goldAssets = new ImageResource(R.drawable.ic_gold_assets);

    public static final @NotNull ImageResource goldLucky = new ImageResource(R.drawable.ic_gold_lucky);
    /**
     * By the naming rule, ic_go would map to a field called go, but this one carries an Icon
     * suffix. When tracing usages, search by the resource name rather than by a name derived from
     * the field.
     */
    public static final @NotNull ImageResource goIcon = new ImageResource(R.drawable.ic_go);

    public static final @NotNull ImageResource goldSignInBig = new ImageResource(R.drawable.ic_gold_sign_in_big);

    public static final @NotNull ImageResource itemActivated = new ImageResource(R.drawable.ic_item_activated);

    public static final @NotNull ImageResource itemShopShortHorizontal = new ImageResource(R.drawable.ic_item_shop_short_horizontal);

    public static final @NotNull ImageResource itemShopVertical = new ImageResource(R.drawable.ic_item_shop_vertical);

    /**
     * Four fields cover the big and small sizes, each with Normal and Selected variants, mapped to
     * four separate drawables. Nothing in this class computes one variant from another.
     */
    public static final @NotNull ImageResource itemSignInBigNormal = new ImageResource(R.drawable.ic_item_sign_in_big_normal);

    public static final @NotNull ImageResource itemSignInBigSelected = new ImageResource(R.drawable.ic_item_sign_in_big_selected);

    public static final @NotNull ImageResource itemSignInSmallNormal = new ImageResource(R.drawable.ic_item_sign_in_small_normal);

    public static final @NotNull ImageResource itemSignInSmallSelected = new ImageResource(R.drawable.ic_item_sign_in_small_selected);

    public static final @NotNull ImageResource launchBg = new ImageResource(R.drawable.ic_launch_bg);

    public static final @NotNull ImageResource launchNameplate = new ImageResource(R.drawable.ic_launch_nameplate);

    public static final @NotNull ImageResource listItem = new ImageResource(R.drawable.ic_list_item);

    public static final @NotNull ImageResource loading = new ImageResource(R.drawable.ic_loading);

    public static final @NotNull ImageResource lock = new ImageResource(R.drawable.ic_lock);

    public static final @NotNull ImageResource logoff = new ImageResource(R.drawable.ic_logoff);

    public static final @NotNull ImageResource logoffBg = new ImageResource(R.drawable.ic_logoff_bg);

    public static final @NotNull ImageResource luckyDrawDisc = new ImageResource(R.drawable.ic_lucky_draw_disc);

    public static final @NotNull ImageResource luckyDrawDiscBg = new ImageResource(R.drawable.ic_lucky_draw_disc_bg);

    public static final @NotNull ImageResource luckyDrawIndication = new ImageResource(R.drawable.ic_lucky_draw_indication);

    public static final @NotNull ImageResource mainAccount = new ImageResource(R.drawable.ic_main_account);

    public static final @NotNull ImageResource mainBg = new ImageResource(R.drawable.ic_main_bg);

    public static final @NotNull ImageResource mainBottomBarBg = new ImageResource(R.drawable.ic_main_bottom_bar_bg);

    public static final @NotNull ImageResource mainBottomItemBg = new ImageResource(R.drawable.ic_main_bottom_item_bg);

    public static final @NotNull ImageResource mainDrawingBoard = new ImageResource(R.drawable.ic_main_drawing_board);

    public static final @NotNull ImageResource mainLevelImg = new ImageResource(R.drawable.ic_main_level_img);

    public static final @NotNull ImageResource mainLuckyDraw = new ImageResource(R.drawable.ic_main_lucky_draw);

    public static final @NotNull ImageResource mainNameplate = new ImageResource(R.drawable.ic_main_nameplate);

    public static final @NotNull ImageResource mainOrnament = new ImageResource(R.drawable.ic_main_ornament);

    public static final @NotNull ImageResource mainShop = new ImageResource(R.drawable.ic_main_shop);

    public static final @NotNull ImageResource mainSignIn = new ImageResource(R.drawable.ic_main_sign_in);

    public static final @NotNull ImageResource mainTask = new ImageResource(R.drawable.ic_main_task);

    public static final @NotNull ImageResource mainTreasure = new ImageResource(R.drawable.ic_main_treasure);

    /**
     * The eight mergeAnim fields map one-to-one to ic_merge_anim_1 through ic_merge_anim_8. They
     * are separate fields rather than an array, so code that steps through them needs its own list
     * of the eight.
     */
    public static final @NotNull ImageResource mergeAnim1 = new ImageResource(R.drawable.ic_merge_anim_1);

    public static final @NotNull ImageResource mergeAnim2 = new ImageResource(R.drawable.ic_merge_anim_2);

    public static final @NotNull ImageResource mergeAnim3 = new ImageResource(R.drawable.ic_merge_anim_3);

    public static final @NotNull ImageResource mergeAnim4 = new ImageResource(R.drawable.ic_merge_anim_4);

    public static final @NotNull ImageResource mergeAnim5 = new ImageResource(R.drawable.ic_merge_anim_5);

    public static final @NotNull ImageResource mergeAnim6 = new ImageResource(R.drawable.ic_merge_anim_6);

    public static final @NotNull ImageResource mergeAnim7 = new ImageResource(R.drawable.ic_merge_anim_7);

    public static final @NotNull ImageResource mergeAnim8 = new ImageResource(R.drawable.ic_merge_anim_8);

    public static final @NotNull ImageResource musicSetting = new ImageResource(R.drawable.ic_music_setting);

    public static final @NotNull ImageResource notAd = new ImageResource(R.drawable.ic_not_ad);

    public static final @NotNull ImageResource prop = new ImageResource(R.drawable.ic_prop);

    public static final @NotNull ImageResource propBg = new ImageResource(R.drawable.ic_prop_bg);

    public static final @NotNull ImageResource propEmpty = new ImageResource(R.drawable.ic_prop_empty);

    public static final @NotNull ImageResource propLucky = new ImageResource(R.drawable.ic_prop_lucky);

    public static final @NotNull ImageResource ratingContent = new ImageResource(R.drawable.ic_rating_content);

    public static final @NotNull ImageResource ratingLike = new ImageResource(R.drawable.ic_rating_like);

    public static final @NotNull ImageResource ratingStar = new ImageResource(R.drawable.ic_rating_star);

    public static final @NotNull ImageResource removeAdsBg = new ImageResource(R.drawable.ic_remove_ads_bg);

    public static final @NotNull ImageResource settingContent = new ImageResource(R.drawable.ic_setting_content);

    public static final @NotNull ImageResource settingMain = new ImageResource(R.drawable.ic_setting_main);

    public static final @NotNull ImageResource shopOrnament = new ImageResource(R.drawable.ic_shop_ornament);

    public static final @NotNull ImageResource signInBg = new ImageResource(R.drawable.ic_sign_in_bg);

    public static final @NotNull ImageResource signInOrnament = new ImageResource(R.drawable.ic_sign_in_ornament);

    public static final @NotNull ImageResource soundSetting = new ImageResource(R.drawable.ic_sound_setting);

    public static final @NotNull ImageResource stamina = new ImageResource(R.drawable.ic_stamina);

    public static final @NotNull ImageResource staminaAssets = new ImageResource(R.drawable.ic_stamina_assets);

    public static final @NotNull ImageResource staminaLucky = new ImageResource(R.drawable.ic_stamina_lucky);

    public static final @NotNull ImageResource taskAchevementBottom = new ImageResource(R.drawable.ic_task_achevement_bottom);

    /**
     * Points at ic_task_button. Like goIcon, it departs from the plain naming rule by adding Icon,
     * so check the resource name here instead of deriving it from the field name.
     */
    public static final @NotNull ImageResource taskButtonIcon = new ImageResource(R.drawable.ic_task_button);
    public static final @NotNull ImageResource taskDayBottom = new ImageResource(R.drawable.ic_task_day_bottom);

    public static final @NotNull ImageResource taskRadioNormal = new ImageResource(R.drawable.ic_task_radio_normal);

    public static final @NotNull ImageResource taskRadioSelected = new ImageResource(R.drawable.ic_task_radio_selected);

    public static final @NotNull ImageResource tips = new ImageResource(R.drawable.ic_tips);

    public static final @NotNull ImageResource titleBg = new ImageResource(R.drawable.ic_title_bg);

    public static final @NotNull ImageResource titleDialog = new ImageResource(R.drawable.ic_title_dialog);

    public static final @NotNull ImageResource toastContent = new ImageResource(R.drawable.ic_toast_content);

    public static final @NotNull ImageResource topBarBg = new ImageResource(R.drawable.ic_top_bar_bg);

    public static final @NotNull ImageResource treasure = new ImageResource(R.drawable.ic_treasure);

    public static final @NotNull ImageResource treasureBg = new ImageResource(R.drawable.ic_treasure_bg);

    public static final @NotNull ImageResource tutorial = new ImageResource(R.drawable.ic_tutorial);

    public static final @NotNull ImageResource upgradeAppContent = new ImageResource(R.drawable.ic_upgrade_app_content);

    public static final @NotNull ImageResource vibratorSetting = new ImageResource(R.drawable.ic_vibrator_setting);

    /**
     * The img_N drawables are declared in string order of their names, so image10 to image12 sit
     * between image1 and image2. Static initialization follows this textual order, but no field
     * reads another, so the order has no effect on the values.
     */
    public static final @NotNull ImageResource image0 = new ImageResource(R.drawable.img_0);

    public static final @NotNull ImageResource image1 = new ImageResource(R.drawable.img_1);

    public static final @NotNull ImageResource image10 = new ImageResource(R.drawable.img_10);

    public static final @NotNull ImageResource image11 = new ImageResource(R.drawable.img_11);

    public static final @NotNull ImageResource image12 = new ImageResource(R.drawable.img_12);

    public static final @NotNull ImageResource image2 = new ImageResource(R.drawable.img_2);

    public static final @NotNull ImageResource image3 = new ImageResource(R.drawable.img_3);

    public static final @NotNull ImageResource image4 = new ImageResource(R.drawable.img_4);

    public static final @NotNull ImageResource image5 = new ImageResource(R.drawable.img_5);

    public static final @NotNull ImageResource image6 = new ImageResource(R.drawable.img_6);

    public static final @NotNull ImageResource image7 = new ImageResource(R.drawable.img_7);

    public static final @NotNull ImageResource image8 = new ImageResource(R.drawable.img_8);

    public static final @NotNull ImageResource image9 = new ImageResource(R.drawable.img_9);

    /**
     * Does nothing, because all content lives in static fields. Constructing extra instances
     * therefore copies no data, and INSTANCE serves only as a shared handle.
     */
    public DrawableResources() {
    }

    /**
     * An instance method that returns a static field, so the result does not depend on which
     * DrawableResources object receives the call. Each call returns the same ImageResource, never
     * a new one.
     */
    public final @NotNull ImageResource getAccountAssetsBg() {
        return accountAssetsBg;
    }

    public final @NotNull ImageResource getAccountContent() {
        return accountContent;
    }

    public final @NotNull ImageResource getActivatedContent() {
        return activatedContent;
    }

    public final @NotNull ImageResource getAdIcon() {
        return adIcon;
    }

    public final @NotNull ImageResource getAdTag() {
        return adTag;
    }

    public final @NotNull ImageResource getBackTopBar() {
        return backTopBar;
    }

    /**
     * Among the getters, buttonApple is skipped between getBackTopBar and getButtonCommon. Apart
     * from the fields without getters, the getters follow the field declaration order.
     */
    public final @NotNull ImageResource getButtonCommon() {
        return buttonCommon;
    }

    public final @NotNull ImageResource getButtonGoogle() {
        return buttonGoogle;
    }

    public final @NotNull ImageResource getButtonSignIn() {
        return buttonSignIn;
    }

    public final @NotNull ImageResource getButtonUnenable() {
        return buttonUnenable;
    }

    public final @NotNull ImageResource getButtonUseDiamond() {
        return buttonUseDiamond;
    }

    public final @NotNull ImageResource getButtonYellow() {
        return buttonYellow;
    }

    public final @NotNull ImageResource getCommonContent() {
        return commonContent;
    }

    public final @NotNull ImageResource getCongratutionContent() {
        return congratutionContent;
    }

    public final @NotNull ImageResource getCountdownBg() {
        return countdownBg;
    }

    public final @NotNull ImageResource getDefaultAvatar() {
        return defaultAvatar;
    }

    /**
     * The NotNull annotation is metadata for tools and Kotlin callers only; the JVM does not check
     * it. The non-null result relies on the static initializer having completed before this getter
     * runs.
     */
    public final @NotNull ImageResource getDiamond() {
        return diamond;
    }

    public final @NotNull ImageResource getDiamondAssets() {
        return diamondAssets;
    }

    public final @NotNull ImageResource getDiamondLucky() {
        return diamondLucky;
    }

    public final @NotNull ImageResource getDirectionSetting() {
        return directionSetting;
    }

    public final @NotNull ImageResource getDividingShop() {
        return dividingShop;
    }

    public final @NotNull ImageResource getFinish() {
        return finish;
    }

    public final @NotNull ImageResource getGameRewardBg() {
        return gameRewardBg;
    }

    public final @NotNull ImageResource getGameRewardTitle() {
        return gameRewardTitle;
    }

    public final @NotNull ImageResource getGameTransition() {
        return gameTransition;
    }

    public final @NotNull ImageResource getGameTransitionBg() {
        return gameTransitionBg;
    }

    public final @NotNull ImageResource getGameTransitionNamespace() {
        return gameTransitionNamespace;
    }

    public final @NotNull ImageResource getGold() {
        return gold;
    }

    public final @NotNull ImageResource getGoldAssets() {
        return goldAssets;
    }

    public final @NotNull ImageResource getGoldLucky() {
        return goldLucky;
    }

    public final @NotNull ImageResource getGoldSignInBig() {
        return goldSignInBig;
    }

    public final @NotNull ImageResource getItemActivated() {
        return itemActivated;
    }

    public final @NotNull ImageResource getItemShopShortHorizontal() {
        return itemShopShortHorizontal;
    }

    public final @NotNull ImageResource getItemShopVertical() {
        return itemShopVertical;
    }

    public final @NotNull ImageResource getItemSignInBigNormal() {
        return itemSignInBigNormal;
    }

    public final @NotNull ImageResource getItemSignInBigSelected() {
        return itemSignInBigSelected;
    }

    public final @NotNull ImageResource getItemSignInSmallNormal() {
        return itemSignInSmallNormal;
    }

    public final @NotNull ImageResource getItemSignInSmallSelected() {
        return itemSignInSmallSelected;
    }

    public final @NotNull ImageResource getLaunchBg() {
        return launchBg;
    }

    public final @NotNull ImageResource getLaunchNameplate() {
        return launchNameplate;
    }

    public final @NotNull ImageResource getListItem() {
        return listItem;
    }

    public final @NotNull ImageResource getLoading() {
        return loading;
    }

    public final @NotNull ImageResource getLock() {
        return lock;
    }

    /**
     * Returns the ic_logoff_bg wrapper, not ic_logoff. The plain logoff field has no getter of its
     * own, so the two are easy to confuse when choosing between field and getter access.
     */
    public final @NotNull ImageResource getLogoffBg() {
        return logoffBg;
    }

    public final @NotNull ImageResource getLuckyDrawDisc() {
        return luckyDrawDisc;
    }

    public final @NotNull ImageResource getLuckyDrawDiscBg() {
        return luckyDrawDiscBg;
    }

    public final @NotNull ImageResource getLuckyDrawIndication() {
        return luckyDrawIndication;
    }

    public final @NotNull ImageResource getMainAccount() {
        return mainAccount;
    }

    public final @NotNull ImageResource getMainBg() {
        return mainBg;
    }

    public final @NotNull ImageResource getMainBottomBarBg() {
        return mainBottomBarBg;
    }

    public final @NotNull ImageResource getMainBottomItemBg() {
        return mainBottomItemBg;
    }

    public final @NotNull ImageResource getMainDrawingBoard() {
        return mainDrawingBoard;
    }

    public final @NotNull ImageResource getMainLevelImg() {
        return mainLevelImg;
    }

    public final @NotNull ImageResource getMainLuckyDraw() {
        return mainLuckyDraw;
    }

    public final @NotNull ImageResource getMainNameplate() {
        return mainNameplate;
    }

    public final @NotNull ImageResource getMainOrnament() {
        return mainOrnament;
    }

    public final @NotNull ImageResource getMainShop() {
        return mainShop;
    }

    public final @NotNull ImageResource getMainSignIn() {
        return mainSignIn;
    }

    public final @NotNull ImageResource getMainTask() {
        return mainTask;
    }

    public final @NotNull ImageResource getMainTreasure() {
        return mainTreasure;
    }

    /**
     * Returns the ic_merge_anim_1 wrapper. Together with getMergeAnim2 to getMergeAnim8 it covers
     * the eight merge images by the number in their names, but no indexed getter exists, so a
     * caller picking image n must branch on n itself.
     */
    public final @NotNull ImageResource getMergeAnim1() {
        return mergeAnim1;
    }

    public final @NotNull ImageResource getMergeAnim2() {
        return mergeAnim2;
    }

    public final @NotNull ImageResource getMergeAnim3() {
        return mergeAnim3;
    }

    public final @NotNull ImageResource getMergeAnim4() {
        return mergeAnim4;
    }

    public final @NotNull ImageResource getMergeAnim5() {
        return mergeAnim5;
    }

    public final @NotNull ImageResource getMergeAnim6() {
        return mergeAnim6;
    }

    public final @NotNull ImageResource getMergeAnim7() {
        return mergeAnim7;
    }

    public final @NotNull ImageResource getMergeAnim8() {
        return mergeAnim8;
    }

    public final @NotNull ImageResource getMusicSetting() {
        return musicSetting;
    }

    public final @NotNull ImageResource getNotAd() {
        return notAd;
    }

    public final @NotNull ImageResource getProp() {
        return prop;
    }

    public final @NotNull ImageResource getPropBg() {
        return propBg;
    }

    public final @NotNull ImageResource getPropEmpty() {
        return propEmpty;
    }

    public final @NotNull ImageResource getPropLucky() {
        return propLucky;
    }

    public final @NotNull ImageResource getRatingContent() {
        return ratingContent;
    }

    public final @NotNull ImageResource getRatingLike() {
        return ratingLike;
    }

    public final @NotNull ImageResource getRatingStar() {
        return ratingStar;
    }

    public final @NotNull ImageResource getRemoveAdsBg() {
        return removeAdsBg;
    }

    public final @NotNull ImageResource getSettingContent() {
        return settingContent;
    }

    public final @NotNull ImageResource getSettingMain() {
        return settingMain;
    }

    public final @NotNull ImageResource getShopOrnament() {
        return shopOrnament;
    }

    public final @NotNull ImageResource getSignInBg() {
        return signInBg;
    }

    public final @NotNull ImageResource getSignInOrnament() {
        return signInOrnament;
    }

    public final @NotNull ImageResource getSoundSetting() {
        return soundSetting;
    }

    public final @NotNull ImageResource getStamina() {
        return stamina;
    }

    public final @NotNull ImageResource getStaminaAssets() {
        return staminaAssets;
    }

    public final @NotNull ImageResource getStaminaLucky() {
        return staminaLucky;
    }

    /**
     * The getter keeps the resource spelling from ic_task_achevement_bottom. Changing it to
     * another spelling would break every caller that refers to this exact name.
     */
    public final @NotNull ImageResource getTaskAchevementBottom() {
        return taskAchevementBottom;
    }

    public final @NotNull ImageResource getTaskDayBottom() {
        return taskDayBottom;
    }

    public final @NotNull ImageResource getTaskRadioNormal() {
        return taskRadioNormal;
    }

    public final @NotNull ImageResource getTaskRadioSelected() {
        return taskRadioSelected;
    }

    public final @NotNull ImageResource getTips() {
        return tips;
    }

    public final @NotNull ImageResource getTitleBg() {
        return titleBg;
    }

    public final @NotNull ImageResource getTitleDialog() {
        return titleDialog;
    }

    public final @NotNull ImageResource getTopBarBg() {
        return topBarBg;
    }

    public final @NotNull ImageResource getTreasure() {
        return treasure;
    }

    public final @NotNull ImageResource getTreasureBg() {
        return treasureBg;
    }

    public final @NotNull ImageResource getTutorial() {
        return tutorial;
    }

    public final @NotNull ImageResource getUpgradeAppContent() {
        return upgradeAppContent;
    }

    public final @NotNull ImageResource getVibratorSetting() {
        return vibratorSetting;
    }

    /**
     * Returns the img_0 wrapper. getImage10 to getImage12 come before getImage2 here, mirroring
     * the field order, so find an image getter by its number rather than by its position in the
     * list.
     */
    public final @NotNull ImageResource getImage0() {
        return image0;
    }

    public final @NotNull ImageResource getImage1() {
        return image1;
    }

    public final @NotNull ImageResource getImage10() {
        return image10;
    }

    public final @NotNull ImageResource getImage11() {
        return image11;
    }

    public final @NotNull ImageResource getImage12() {
        return image12;
    }

    public final @NotNull ImageResource getImage2() {
        return image2;
    }

    public final @NotNull ImageResource getImage3() {
        return image3;
    }

    public final @NotNull ImageResource getImage4() {
        return image4;
    }

    public final @NotNull ImageResource getImage5() {
        return image5;
    }

    public final @NotNull ImageResource getImage6() {
        return image6;
    }

    public final @NotNull ImageResource getImage7() {
        return image7;
    }

    public final @NotNull ImageResource getImage8() {
        return image8;
    }

    /**
     * Last accessor in the class. A drawable added to the shared R class needs a field above and,
     * for instance access, a getter here, because this class builds every wrapper from explicit
     * field declarations.
     */
    public final @NotNull ImageResource getImage9() {
        return image9;
    }
}
