/*
 * Maps each drawable name to a fixed int ID, held in one flat table of static fields that other
 * code reads by name. Every value shares the upper half 0x7f08 and differs only in its lower 16
 * bits. The lower halves rise from the first field to the last, and the fields are declared in
 * string order of their names. There are no methods, no shared mutable logic and no call order.
 * The only coupling is that readers take whatever int a field holds when they read it.
 */
package com.bytedance;

/**
 * The class is final and its only constructor is private, so it exists purely as a namespace for
 * the static int fields below. No instance or subclass can ever be created. Lookups are plain
 * static field reads such as R$drawable.tt_close_btn, and they cost nothing beyond the read.
 */
public final class R$drawable {
    /**
     * None of these fields is final. Java inlines only static final fields with constant
     * initializers, so each reader fetches the current value at run time rather than a copy baked
     * into its own class. The flip side is that any assignment to a field here changes what every
     * later reader sees. Treat the table as read-only unless all users are meant to observe the
     * new ID.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08000a;
    public static int abc_action_bar_item_background_material = 0x7f08000b;
    public static int abc_btn_borderless_material = 0x7f08000c;
    public static int abc_btn_check_material = 0x7f08000d;
    public static int abc_btn_check_material_anim = 0x7f08000e;
    /**
     * The numeric suffixes in these names are not offsets. abc_btn_check_to_on_mtrl_000 is
     * 0x7f08000f and the _015 variant directly below is 0x7f080010. That is a step of exactly 1,
     * not 15, so never derive one frame's ID by adding its suffix to another.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000f;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080010;
    public static int abc_btn_colored_material = 0x7f080011;
    public static int abc_btn_default_mtrl_shape = 0x7f080012;
    public static int abc_btn_radio_material = 0x7f080013;
    public static int abc_btn_radio_material_anim = 0x7f080014;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080015;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080016;
    /**
     * The same rule holds here: _00001 is 0x7f080017 and _00012 is 0x7f080018, one apart even
     * though the suffixes differ by 11.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080017;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080018;
    public static int abc_cab_background_internal_bg = 0x7f080019;
    public static int abc_cab_background_top_material = 0x7f08001a;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08001b;
    public static int abc_control_background_material = 0x7f08001c;
    public static int abc_dialog_material_background = 0x7f08001d;
    public static int abc_edit_text_material = 0x7f08001e;
    public static int abc_ic_ab_back_material = 0x7f08001f;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080020;
    public static int abc_ic_clear_material = 0x7f080021;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080022;
    public static int abc_ic_go_search_api_material = 0x7f080023;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080024;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080025;
    public static int abc_ic_menu_overflow_material = 0x7f080026;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080027;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080028;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080029;
    public static int abc_ic_search_api_material = 0x7f08002a;
    public static int abc_ic_voice_search_api_material = 0x7f08002b;
    public static int abc_item_background_holo_dark = 0x7f08002c;
    public static int abc_item_background_holo_light = 0x7f08002d;
    public static int abc_list_divider_material = 0x7f08002e;
    public static int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static int abc_list_focused_holo = 0x7f080030;
    public static int abc_list_longpressed_holo = 0x7f080031;
    public static int abc_list_pressed_holo_dark = 0x7f080032;
    public static int abc_list_pressed_holo_light = 0x7f080033;
    /**
     * Dark and light variants sort next to each other, so each pair differs by 1. For example, the
     * transition_holo_dark ID 0x7f080034 is followed by transition_holo_light at 0x7f080035. That
     * adjacency comes only from string order and is not a rule that code may use to switch themes.
     */
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static int abc_list_selector_holo_dark = 0x7f080038;
    public static int abc_list_selector_holo_light = 0x7f080039;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static int abc_ratingbar_indicator_material = 0x7f08003c;
    public static int abc_ratingbar_material = 0x7f08003d;
    public static int abc_ratingbar_small_material = 0x7f08003e;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    /**
     * The _000 and _005 scrubber entries are 0x7f080040 and 0x7f080041. Again they are consecutive
     * IDs whatever the suffix says.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static int abc_seekbar_thumb_material = 0x7f080044;
    public static int abc_seekbar_tick_mark_material = 0x7f080045;
    public static int abc_seekbar_track_material = 0x7f080046;
    public static int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static int abc_spinner_textfield_background_material = 0x7f080048;
    public static int abc_star_black_48dp = 0x7f080049;
    public static int abc_star_half_black_48dp = 0x7f08004a;
    public static int abc_switch_thumb_material = 0x7f08004b;
    public static int abc_switch_track_mtrl_alpha = 0x7f08004c;
    public static int abc_tab_indicator_material = 0x7f08004d;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f08004e;
    public static int abc_text_cursor_material = 0x7f08004f;
    public static int abc_text_select_handle_left_mtrl = 0x7f080050;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080051;
    public static int abc_text_select_handle_right_mtrl = 0x7f080052;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080053;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080054;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
    public static int abc_textfield_search_material = 0x7f080057;
    public static int abc_vector_test = 0x7f080058;
    /**
     * The lower half jumps from 0x0058 on abc_vector_test to 0x00de here, a step of 134 instead of
     * 1. The fields therefore do not form one contiguous run. A range test such as first <= id <=
     * last also admits many values that no field here holds.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0800de;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800df;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0800e0;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e1;
    public static int btn_radio_off_mtrl = 0x7f0800e2;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800e3;
    public static int btn_radio_on_mtrl = 0x7f0800e4;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800e5;
    /**
     * These 19 common_ entries run without a gap from 0x7f0800e6 to 0x7f0800f8. The count comes
     * from 0xf8 - 0xe6 + 1 = 19, which matches the 19 declarations.
     */
    public static int common_full_open_on_phone = 0x7f0800e6;
    public static int common_google_signin_btn_icon_dark = 0x7f0800e7;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f0800e8;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f0800e9;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800ea;
    public static int common_google_signin_btn_icon_disabled = 0x7f0800eb;
    public static int common_google_signin_btn_icon_light = 0x7f0800ec;
    public static int common_google_signin_btn_icon_light_focused = 0x7f0800ed;
    public static int common_google_signin_btn_icon_light_normal = 0x7f0800ee;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800ef;
    public static int common_google_signin_btn_text_dark = 0x7f0800f0;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0800f1;
    public static int common_google_signin_btn_text_dark_normal = 0x7f0800f2;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800f3;
    public static int common_google_signin_btn_text_disabled = 0x7f0800f4;
    public static int common_google_signin_btn_text_light = 0x7f0800f5;
    public static int common_google_signin_btn_text_light_focused = 0x7f0800f6;
    public static int common_google_signin_btn_text_light_normal = 0x7f0800f7;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f0800f8;
    /**
     * After 0x7f0800f8 the next value is 0x7f0800fb, so consecutive fields can differ by more than
     * 1 even inside a short stretch.
     */
    public static int googleg_disabled_color_18 = 0x7f0800fb;
    public static int googleg_standard_color_18 = 0x7f0800fc;
    /**
     * The table jumps from 0x00fc to 0x01e4 here. Code must look IDs up by field name, never by
     * position.
     */
    public static int notification_action_background = 0x7f0801e4;
    public static int notification_bg = 0x7f0801e5;
    public static int notification_bg_low = 0x7f0801e6;
    public static int notification_bg_low_normal = 0x7f0801e7;
    public static int notification_bg_low_pressed = 0x7f0801e8;
    public static int notification_bg_normal = 0x7f0801e9;
    public static int notification_bg_normal_pressed = 0x7f0801ea;
    public static int notification_icon_background = 0x7f0801eb;
    /**
     * The lower half goes from 0x01eb on notification_icon_background to 0x01ed here, skipping
     * 0x01ec. Even neighbouring names in one group are not guaranteed to be one apart.
     */
    public static int notification_template_icon_bg = 0x7f0801ed;
    public static int notification_template_icon_low_bg = 0x7f0801ee;
    public static int notification_tile_bg = 0x7f0801ef;
    public static int notify_panel_notification_icon_bg = 0x7f0801f0;
    /**
     * Another skip, from 0x01f0 to 0x01f3, sits just before the tt_ block starts.
     */
    public static int tooltip_frame_dark = 0x7f0801f3;
    public static int tooltip_frame_light = 0x7f0801f4;
    /**
     * From this field down to the last one, every tt_ entry is exactly one above the field before
     * it. That is 0x7f0801f5 through 0x7f0802ae, or 0x2ae - 0x1f5 + 1 = 186 fields on 186
     * consecutive values. Adding, removing or renaming a single entry in this block shifts the
     * value of every tt_ field that sorts after it.
     */
    public static int tt_ad_arrow_backward = 0x7f0801f5;
    public static int tt_ad_arrow_backward_wrapper = 0x7f0801f6;
    public static int tt_ad_arrow_forward = 0x7f0801f7;
    public static int tt_ad_arrow_forward_wrapper = 0x7f0801f8;
    public static int tt_ad_closed_background_300_250 = 0x7f0801f9;
    public static int tt_ad_closed_background_320_50 = 0x7f0801fa;
    public static int tt_ad_closed_logo_red = 0x7f0801fb;
    public static int tt_ad_cover_btn_begin_bg = 0x7f0801fc;
    public static int tt_ad_download_progress_bar_horizontal = 0x7f0801fd;
    public static int tt_ad_feedback = 0x7f0801fe;
    /**
     * Left, mid and right are three consecutive IDs, 0x7f0801ff to 0x7f080201, only because those
     * words sort in that order. A different naming would change the sequence.
     */
    public static int tt_ad_landing_loading_three_left = 0x7f0801ff;
    public static int tt_ad_landing_loading_three_mid = 0x7f080200;
    public static int tt_ad_landing_loading_three_right = 0x7f080201;
    public static int tt_ad_link = 0x7f080202;
    public static int tt_ad_loading_rect = 0x7f080203;
    public static int tt_ad_loading_three_left = 0x7f080204;
    public static int tt_ad_loading_three_mid = 0x7f080205;
    public static int tt_ad_loading_three_right = 0x7f080206;
    public static int tt_ad_logo = 0x7f080207;
    public static int tt_ad_logo_new = 0x7f080208;
    public static int tt_ad_logo_reward_full = 0x7f080209;
    public static int tt_ad_refresh = 0x7f08020a;
    public static int tt_ad_report_info_bg = 0x7f08020b;
    public static int tt_ad_report_info_button_bg = 0x7f08020c;
    public static int tt_ad_skip_btn_bg = 0x7f08020d;
    /**
     * The 2 suffix does not add 2. tt_ad_skip_btn_bg2 is tt_ad_skip_btn_bg + 1, that is 0x7f08020e
     * after 0x7f08020d.
     */
    public static int tt_ad_skip_btn_bg2 = 0x7f08020e;
    public static int tt_ad_threedots = 0x7f08020f;
    public static int tt_ad_xmark = 0x7f080210;
    public static int tt_app_open_top_bg = 0x7f080211;
    public static int tt_back_video = 0x7f080212;
    public static int tt_backup_btn_1 = 0x7f080213;
    public static int tt_backup_btn_2 = 0x7f080214;
    public static int tt_browser_download_selector = 0x7f080215;
    public static int tt_browser_progress_style = 0x7f080216;
    public static int tt_button_back = 0x7f080217;
    public static int tt_circle_solid_mian = 0x7f080218;
    public static int tt_close_btn = 0x7f080219;
    public static int tt_close_move_detail = 0x7f08021a;
    public static int tt_close_move_details_normal = 0x7f08021b;
    public static int tt_close_move_details_pressed = 0x7f08021c;
    public static int tt_custom_dialog_bg = 0x7f08021d;
    public static int tt_detail_video_btn_bg = 0x7f08021e;
    public static int tt_dislike_bottom_seletor = 0x7f08021f;
    public static int tt_dislike_cancle_bg_selector = 0x7f080220;
    public static int tt_dislike_dialog_bg = 0x7f080221;
    public static int tt_dislike_icon = 0x7f080222;
    public static int tt_dislike_icon2 = 0x7f080223;
    public static int tt_dislike_middle_seletor = 0x7f080224;
    public static int tt_dislike_top_bg = 0x7f080225;
    public static int tt_dislike_top_seletor = 0x7f080226;
    public static int tt_download_corner_bg = 0x7f080227;
    public static int tt_enlarge_video = 0x7f080228;
    public static int tt_forward_video = 0x7f080229;
    public static int tt_full_reward_loading_progress_style = 0x7f08022a;
    public static int tt_interact_circle = 0x7f08022b;
    public static int tt_interact_four_transparent_round_rect = 0x7f08022c;
    public static int tt_interact_oval = 0x7f08022d;
    public static int tt_interact_round_rect = 0x7f08022e;
    public static int tt_interact_round_rect_stroke = 0x7f08022f;
    public static int tt_item_background_material = 0x7f080230;
    public static int tt_landingpage_loading_1_progress_style = 0x7f080231;
    public static int tt_landingpage_loading_text_rect = 0x7f080232;
    public static int tt_leftbackbutton_titlebar_photo_preview = 0x7f080233;
    public static int tt_leftbackicon_selector = 0x7f080234;
    public static int tt_leftbackicon_selector_for_dark = 0x7f080235;
    public static int tt_lefterbackicon_titlebar = 0x7f080236;
    public static int tt_lefterbackicon_titlebar_for_dark = 0x7f080237;
    public static int tt_lefterbackicon_titlebar_press = 0x7f080238;
    public static int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080239;
    public static int tt_lefterbackicon_titlebar_press_wrapper = 0x7f08023a;
    /**
     * The mute and unmute drawables are far apart: tt_mute is 0x7f08023b and tt_unmute is
     * 0x7f0802a0, a difference of 101. Toggling between them must name both fields rather than
     * step from one to the other.
     */
    public static int tt_mute = 0x7f08023b;
    public static int tt_mute_btn_bg = 0x7f08023c;
    public static int tt_mute_wrapper = 0x7f08023d;
    public static int tt_new_pause_video = 0x7f08023e;
    public static int tt_new_pause_video_press = 0x7f08023f;
    public static int tt_new_play_video = 0x7f080240;
    public static int tt_normalscreen_loading = 0x7f080241;
    public static int tt_pangle_ad_close_btn_bg = 0x7f080242;
    public static int tt_pangle_ad_close_drawable = 0x7f080243;
    public static int tt_pangle_ad_mute_btn_bg = 0x7f080244;
    public static int tt_pangle_banner_btn_bg = 0x7f080245;
    public static int tt_pangle_btn_bg = 0x7f080246;
    public static int tt_pangle_close_icon = 0x7f080247;
    public static int tt_pangle_logo_white = 0x7f080248;
    public static int tt_pangle_star_empty_bg = 0x7f080249;
    public static int tt_pangle_star_full_bg = 0x7f08024a;
    public static int tt_play_movebar_textpage = 0x7f08024b;
    public static int tt_playable_btn_bk = 0x7f08024c;
    public static int tt_playable_progress_style = 0x7f08024d;
    public static int tt_privacy_back_icon = 0x7f08024e;
    public static int tt_privacy_bg = 0x7f08024f;
    public static int tt_privacy_btn_bg = 0x7f080250;
    public static int tt_privacy_progress_style = 0x7f080251;
    public static int tt_privacy_webview_bg = 0x7f080252;
    public static int tt_refreshing_video_textpage = 0x7f080253;
    public static int tt_refreshing_video_textpage_normal = 0x7f080254;
    public static int tt_refreshing_video_textpage_pressed = 0x7f080255;
    public static int tt_reward_countdown_bg = 0x7f080256;
    public static int tt_reward_dislike_icon = 0x7f080257;
    public static int tt_reward_full_feedback = 0x7f080258;
    public static int tt_reward_full_mute = 0x7f080259;
    public static int tt_reward_full_new_bar_bg = 0x7f08025a;
    public static int tt_reward_full_new_bar_btn_bg = 0x7f08025b;
    public static int tt_reward_full_unmute = 0x7f08025c;
    public static int tt_reward_full_video_backup_btn_bg = 0x7f08025d;
    public static int tt_reward_video_download_btn_bg = 0x7f08025e;
    public static int tt_seek_progress = 0x7f08025f;
    public static int tt_seek_thumb = 0x7f080260;
    public static int tt_seek_thumb_fullscreen = 0x7f080261;
    public static int tt_seek_thumb_fullscreen_press = 0x7f080262;
    public static int tt_seek_thumb_fullscreen_selector = 0x7f080263;
    public static int tt_seek_thumb_normal = 0x7f080264;
    public static int tt_seek_thumb_press = 0x7f080265;
    public static int tt_shadow_btn_back = 0x7f080266;
    public static int tt_shadow_btn_back_withoutnight = 0x7f080267;
    public static int tt_shadow_fullscreen_top = 0x7f080268;
    public static int tt_shadow_lefterback_titlebar = 0x7f080269;
    public static int tt_shadow_lefterback_titlebar_press = 0x7f08026a;
    public static int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f08026b;
    public static int tt_shadow_lefterback_titlebar_withoutnight = 0x7f08026c;
    public static int tt_shrink_fullscreen = 0x7f08026d;
    public static int tt_shrink_video = 0x7f08026e;
    public static int tt_skip_btn = 0x7f08026f;
    public static int tt_skip_btn_wrapper = 0x7f080270;
    /**
     * The fifteen tt_slide_up_ frames follow string order, not numeric order, because the number
     * is part of the name. _1 is 0x7f080271, then _10 through _15 take 0x272 to 0x277, and _2
     * through _9 take 0x278 to 0x27f. Frame n is therefore not 0x7f080271 + n - 1. For n = 2 that
     * formula gives 0x272, which is the _10 entry. Any animation built from these must list the
     * fields by name in the wanted order.
     */
    public static int tt_slide_up_1 = 0x7f080271;
    public static int tt_slide_up_10 = 0x7f080272;
    public static int tt_slide_up_11 = 0x7f080273;
    public static int tt_slide_up_12 = 0x7f080274;
    public static int tt_slide_up_13 = 0x7f080275;
    public static int tt_slide_up_14 = 0x7f080276;
    public static int tt_slide_up_15 = 0x7f080277;
    /**
     * _2 lands at _1 + 7 because the six two-digit names _10 to _15 sort between them. Likewise
     * _9, the last of the series, sits at 0x7f08027f, the highest slide_up value.
     */
    public static int tt_slide_up_2 = 0x7f080278;
    public static int tt_slide_up_3 = 0x7f080279;
    public static int tt_slide_up_4 = 0x7f08027a;
    public static int tt_slide_up_5 = 0x7f08027b;
    public static int tt_slide_up_6 = 0x7f08027c;
    public static int tt_slide_up_7 = 0x7f08027d;
    public static int tt_slide_up_8 = 0x7f08027e;
    public static int tt_slide_up_9 = 0x7f08027f;
    public static int tt_splash_brush_bg = 0x7f080280;
    public static int tt_splash_hand = 0x7f080281;
    public static int tt_splash_hand2 = 0x7f080282;
    public static int tt_splash_hand3 = 0x7f080283;
    public static int tt_splash_mute = 0x7f080284;
    public static int tt_splash_rock = 0x7f080285;
    public static int tt_splash_shake_hand = 0x7f080286;
    public static int tt_splash_slide_right_bg = 0x7f080287;
    public static int tt_splash_slide_right_circle = 0x7f080288;
    /**
     * This single numbered name sorts among the other tt_splash_slide_ entries by its full text.
     * Its 0x7f080289 has no arithmetic link to the tt_slide_up_ values above.
     */
    public static int tt_splash_slide_up_10 = 0x7f080289;
    public static int tt_splash_slide_up_arrow = 0x7f08028a;
    public static int tt_splash_slide_up_bg = 0x7f08028b;
    public static int tt_splash_slide_up_circle = 0x7f08028c;
    public static int tt_splash_slide_up_finger = 0x7f08028d;
    public static int tt_splash_twist = 0x7f08028e;
    public static int tt_splash_unlock_btn_bg = 0x7f08028f;
    public static int tt_splash_unlock_icon_empty = 0x7f080290;
    public static int tt_splash_unlock_image_arrow = 0x7f080291;
    public static int tt_splash_unlock_image_arrow_wrapper = 0x7f080292;
    public static int tt_splash_unlock_image_go = 0x7f080293;
    public static int tt_splash_unmute = 0x7f080294;
    /**
     * tt_star and tt_star_thick are adjacent at 0x7f080295 and 0x7f080296, since one name is a
     * prefix of the other.
     */
    public static int tt_star = 0x7f080295;
    public static int tt_star_thick = 0x7f080296;
    public static int tt_stop_movebar_textpage = 0x7f080297;
    public static int tt_suggestion_logo = 0x7f080298;
    public static int tt_titlebar_close = 0x7f080299;
    public static int tt_titlebar_close_drawable = 0x7f08029a;
    public static int tt_titlebar_close_for_dark = 0x7f08029b;
    public static int tt_titlebar_close_press = 0x7f08029c;
    public static int tt_titlebar_close_press_for_dark = 0x7f08029d;
    /**
     * Each selector variant here sorts just before its _for_dark twin, so the pair differs by 1
     * (0x29e and 0x29f). The plain close icons above them follow the same pattern.
     */
    public static int tt_titlebar_close_seletor = 0x7f08029e;
    public static int tt_titlebar_close_seletor_for_dark = 0x7f08029f;
    public static int tt_unmute = 0x7f0802a0;
    public static int tt_unmute_wrapper = 0x7f0802a1;
    public static int tt_up_slide = 0x7f0802a2;
    public static int tt_user = 0x7f0802a3;
    public static int tt_user_info = 0x7f0802a4;
    /**
     * The tt_video_ entries occupy 0x7f0802a5 to 0x7f0802aa in name order, so _close sits before
     * _close_drawable and _progress before _progress_drawable.
     */
    public static int tt_video_black_desc_gradient = 0x7f0802a5;
    public static int tt_video_close = 0x7f0802a6;
    public static int tt_video_close_drawable = 0x7f0802a7;
    public static int tt_video_loading_progress_bar = 0x7f0802a8;
    public static int tt_video_progress = 0x7f0802a9;
    public static int tt_video_progress_drawable = 0x7f0802aa;
    public static int tt_white_lefterbackicon_titlebar = 0x7f0802ab;
    public static int tt_white_lefterbackicon_titlebar_press = 0x7f0802ac;
    public static int tt_white_righterbackicon_titlebar = 0x7f0802ad;
    /**
     * This is the last and largest value in the table, 0x7f0802ae. Any code that sizes a lookup
     * array from these IDs would need room up to this lower half, 0x02ae, and would leave the
     * skipped values empty.
     */
    public static int tt_white_slide_up = 0x7f0802ae;

    /**
     * Making the constructor private blocks new R$drawable() from outside the class. Together with
     * the final modifier, this guarantees that the static fields are the whole public surface.
     */
    private R$drawable() {}
}
