package moe.tlaster.precompose;

public final class R {

    public static final class layout {
        public static int abc_action_bar_title_item = 2131558400;
        public static int abc_action_bar_up_container = 2131558401;
        public static int abc_action_menu_item_layout = 2131558402;
        public static int abc_action_menu_layout = 2131558403;
        public static int abc_action_mode_bar = 2131558404;
        public static int abc_action_mode_close_item_material = 2131558405;
        public static int abc_activity_chooser_view = 2131558406;
        public static int abc_activity_chooser_view_list_item = 2131558407;
        public static int abc_alert_dialog_button_bar_material = 2131558408;
        public static int abc_alert_dialog_material = 2131558409;
        public static int abc_alert_dialog_title_material = 2131558410;
        public static int abc_cascading_menu_item_layout = 2131558411;
        public static int abc_dialog_title_material = 2131558412;
        public static int abc_expanded_menu_layout = 2131558413;
        public static int abc_list_menu_item_checkbox = 2131558414;
        public static int abc_list_menu_item_icon = 2131558415;
        public static int abc_list_menu_item_layout = 2131558416;
        public static int abc_list_menu_item_radio = 2131558417;
        public static int abc_popup_menu_header_item_layout = 2131558418;
        public static int abc_popup_menu_item_layout = 2131558419;
        public static int abc_screen_content_include = 2131558420;
        public static int abc_screen_simple = 2131558421;
        public static int abc_screen_simple_overlay_action_mode = 2131558422;
        public static int abc_screen_toolbar = 2131558423;
        public static int abc_search_dropdown_item_icons_2line = 2131558424;
        public static int abc_search_view = 2131558425;
        public static int abc_select_dialog_material = 2131558426;
        public static int abc_tooltip = 2131558427;
        public static int custom_dialog = 2131558448;
        public static int notification_action = 2131558504;
        public static int notification_action_tombstone = 2131558505;
        public static int notification_template_custom_big = 2131558506;
        public static int notification_template_icon_group = 2131558507;
        public static int notification_template_part_chronometer = 2131558508;
        public static int notification_template_part_time = 2131558509;
        public static int select_dialog_item_material = 2131558510;
        public static int select_dialog_multichoice_material = 2131558511;
        public static int select_dialog_singlechoice_material = 2131558512;
        public static int support_simple_spinner_dropdown_item = 2131558514;

        private layout() {
        }
    }

    public static final class string {
        public static int abc_action_bar_home_description = 2131886081;
        public static int abc_action_bar_up_description = 2131886082;
        public static int abc_action_menu_overflow_description = 2131886083;
        public static int abc_action_mode_done = 2131886084;
        public static int abc_activity_chooser_view_see_all = 2131886085;
        public static int abc_activitychooserview_choose_application = 2131886086;
        public static int abc_capital_off = 2131886087;
        public static int abc_capital_on = 2131886088;
        public static int abc_menu_alt_shortcut_label = 2131886089;
        public static int abc_menu_ctrl_shortcut_label = 2131886090;
        public static int abc_menu_delete_shortcut_label = 2131886091;
        public static int abc_menu_enter_shortcut_label = 2131886092;
        public static int abc_menu_function_shortcut_label = 2131886093;
        public static int abc_menu_meta_shortcut_label = 2131886094;
        public static int abc_menu_shift_shortcut_label = 2131886095;
        public static int abc_menu_space_shortcut_label = 2131886096;
        public static int abc_menu_sym_shortcut_label = 2131886097;
        public static int abc_prepend_shortcut_label = 2131886098;
        public static int abc_search_hint = 2131886099;
        public static int abc_searchview_description_clear = 2131886100;
        public static int abc_searchview_description_query = 2131886101;
        public static int abc_searchview_description_search = 2131886102;
        public static int abc_searchview_description_submit = 2131886103;
        public static int abc_searchview_description_voice = 2131886104;
        public static int abc_shareactionprovider_share_with = 2131886105;
        public static int abc_shareactionprovider_share_with_application = 2131886106;
        public static int abc_toolbar_collapse_description = 2131886107;
        public static int call_notification_answer_action = 2131886222;
        public static int call_notification_answer_video_action = 2131886223;
        public static int call_notification_decline_action = 2131886224;
        public static int call_notification_hang_up_action = 2131886225;
        public static int call_notification_incoming_text = 2131886226;
        public static int call_notification_ongoing_text = 2131886227;
        public static int call_notification_screening_text = 2131886228;
        public static int close_drawer = 2131886233;
        public static int close_sheet = 2131886234;
        public static int default_error_message = 2131886317;
        public static int default_popup_window_title = 2131886318;
        public static int dropdown_menu = 2131886321;
        public static int in_progress = 2131886344;
        public static int indeterminate = 2131886345;
        public static int navigation_menu = 2131886383;
        public static int not_selected = 2131886386;
        public static int off = 2131886387;
        public static int on = 2131886395;
        public static int range_end = 2131886404;
        public static int range_start = 2131886405;
        public static int search_menu_title = 2131886418;
        public static int selected = 2131886419;
        public static int status_bar_notification_info_overflow = 2131886434;
        public static int switch_role = 2131886436;
        public static int tab = 2131886437;
        public static int template_percent = 2131886441;

        private string() {
        }
    }
}
