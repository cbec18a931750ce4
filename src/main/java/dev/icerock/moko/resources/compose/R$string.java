/*
 * Maps string resource names to integer identifiers, one public static field each, so code can
 * refer to a string by field name instead of by number. No method does any work; the class is only
 * a static table of values. The fields are non-final and therefore not compile-time constants, so
 * every use reads the field's value at run time rather than embedding the number in the caller.
 */
package dev.icerock.moko.resources.compose;

public final class R$string {
  /**
   * All values here share the upper half 0x7f12 and rise with field order, starting at 0x7f120001.
   * The run skips many values, for example 0x7f12001b for abc_toolbar_collapse_description
   * followed by 0x7f120099 for close_drawer.
   */
  public static int abc_action_bar_home_description=0x7f120001;

  public static int abc_action_bar_up_description=0x7f120002;

  public static int abc_action_menu_overflow_description=0x7f120003;

  public static int abc_action_mode_done=0x7f120004;

  public static int abc_activity_chooser_view_see_all=0x7f120005;

  public static int abc_activitychooserview_choose_application=0x7f120006;

  public static int abc_capital_off=0x7f120007;

  public static int abc_capital_on=0x7f120008;

  public static int abc_menu_alt_shortcut_label=0x7f120009;

  public static int abc_menu_ctrl_shortcut_label=0x7f12000a;

  public static int abc_menu_delete_shortcut_label=0x7f12000b;

  public static int abc_menu_enter_shortcut_label=0x7f12000c;

  public static int abc_menu_function_shortcut_label=0x7f12000d;

  public static int abc_menu_meta_shortcut_label=0x7f12000e;

  public static int abc_menu_shift_shortcut_label=0x7f12000f;

  public static int abc_menu_space_shortcut_label=0x7f120010;

  public static int abc_menu_sym_shortcut_label=0x7f120011;

  public static int abc_prepend_shortcut_label=0x7f120012;

  public static int abc_search_hint=0x7f120013;

  public static int abc_searchview_description_clear=0x7f120014;

  public static int abc_searchview_description_query=0x7f120015;

  public static int abc_searchview_description_search=0x7f120016;

  public static int abc_searchview_description_submit=0x7f120017;

  public static int abc_searchview_description_voice=0x7f120018;

  public static int abc_shareactionprovider_share_with=0x7f120019;

  public static int abc_shareactionprovider_share_with_application=0x7f12001a;

  public static int abc_toolbar_collapse_description=0x7f12001b;

  public static int close_drawer=0x7f120099;

  public static int close_sheet=0x7f12009a;

  public static int default_error_message=0x7f1200ed;

  public static int default_popup_window_title=0x7f1200ee;

  public static int dropdown_menu=0x7f1200f1;

  public static int in_progress=0x7f120108;

  public static int indeterminate=0x7f120109;

  public static int navigation_menu=0x7f12012f;

  public static int not_selected=0x7f120132;

  public static int off=0x7f120133;

  public static int on=0x7f12013b;

  public static int range_end=0x7f120144;

  public static int range_start=0x7f120145;

  public static int search_menu_title=0x7f120152;

  public static int selected=0x7f120153;

  public static int status_bar_notification_info_overflow=0x7f120162;

  public static int switch_role=0x7f120164;

  public static int tab=0x7f120165;

  /**
   * At 0x7f120169, template_percent holds the largest identifier in this table.
   */
  public static int template_percent=0x7f120169;

  /**
   * Private and empty, this constructor blocks creating instances; only the static fields are
   * meant to be used.
   */
  private R$string() {
  }
}
