/*
 * Holds integer identifiers for layout resources, one public static field per layout name, so code
 * can refer to a layout by field name instead of by number. The class has no behavior of its own:
 * callers read a field and pass its value on to whatever takes a layout id. Because the fields are
 * not final, they are not compile-time constants, so each use reads the field at run time instead
 * of having the number copied into the calling code.
 */
package dev.icerock.moko.resources.compose;

public final class R$layout {
  /**
   * Every identifier in this class shares the upper half 0x7f0d, and the lower half rises with the
   * field order. The values are not contiguous: abc_tooltip is 0x7f0d001b, and the next field,
   * custom_dialog, jumps to 0x7f0d0030.
   */
  public static int abc_action_bar_title_item=0x7f0d0000;

  public static int abc_action_bar_up_container=0x7f0d0001;

  public static int abc_action_menu_item_layout=0x7f0d0002;

  public static int abc_action_menu_layout=0x7f0d0003;

  public static int abc_action_mode_bar=0x7f0d0004;

  public static int abc_action_mode_close_item_material=0x7f0d0005;

  public static int abc_activity_chooser_view=0x7f0d0006;

  public static int abc_activity_chooser_view_list_item=0x7f0d0007;

  public static int abc_alert_dialog_button_bar_material=0x7f0d0008;

  public static int abc_alert_dialog_material=0x7f0d0009;

  public static int abc_alert_dialog_title_material=0x7f0d000a;

  public static int abc_cascading_menu_item_layout=0x7f0d000b;

  public static int abc_dialog_title_material=0x7f0d000c;

  public static int abc_expanded_menu_layout=0x7f0d000d;

  public static int abc_list_menu_item_checkbox=0x7f0d000e;

  public static int abc_list_menu_item_icon=0x7f0d000f;

  public static int abc_list_menu_item_layout=0x7f0d0010;

  public static int abc_list_menu_item_radio=0x7f0d0011;

  public static int abc_popup_menu_header_item_layout=0x7f0d0012;

  public static int abc_popup_menu_item_layout=0x7f0d0013;

  public static int abc_screen_content_include=0x7f0d0014;

  public static int abc_screen_simple=0x7f0d0015;

  public static int abc_screen_simple_overlay_action_mode=0x7f0d0016;

  public static int abc_screen_toolbar=0x7f0d0017;

  public static int abc_search_dropdown_item_icons_2line=0x7f0d0018;

  public static int abc_search_view=0x7f0d0019;

  public static int abc_select_dialog_material=0x7f0d001a;

  public static int abc_tooltip=0x7f0d001b;

  public static int custom_dialog=0x7f0d0030;

  public static int notification_action=0x7f0d0068;

  public static int notification_action_tombstone=0x7f0d0069;

  public static int notification_template_custom_big=0x7f0d006a;

  public static int notification_template_icon_group=0x7f0d006b;

  public static int notification_template_part_chronometer=0x7f0d006c;

  public static int notification_template_part_time=0x7f0d006d;

  public static int select_dialog_item_material=0x7f0d006e;

  public static int select_dialog_multichoice_material=0x7f0d006f;

  public static int select_dialog_singlechoice_material=0x7f0d0070;

  public static int support_simple_spinner_dropdown_item=0x7f0d0072;

  /**
   * The private constructor keeps the class from being instantiated, since it serves only as a
   * holder of static fields.
   */
  private R$layout() {
  }
}
