/*
 * Integer identifiers for view tags and for thirty-two accessibility custom action slots, held as
 * static fields in a class that cannot be instantiated.
 */
package org.jetbrains.compose.components.resources;

public final class R$id {
    /**
     * The action ids follow the text order of their names, not numeric order: action_10 comes
     * right after action_1, action_19 is followed by action_2, and each value is exactly one above
     * the field before it, from action_0 through action_9.
     */
    public static int accessibility_custom_action_0 = 0x7f0a0007;
    public static int accessibility_custom_action_1 = 0x7f0a0008;
    public static int accessibility_custom_action_10 = 0x7f0a0009;
    public static int accessibility_custom_action_11 = 0x7f0a000a;
    public static int accessibility_custom_action_12 = 0x7f0a000b;
    public static int accessibility_custom_action_13 = 0x7f0a000c;
    public static int accessibility_custom_action_14 = 0x7f0a000d;
    public static int accessibility_custom_action_15 = 0x7f0a000e;
    public static int accessibility_custom_action_16 = 0x7f0a000f;
    public static int accessibility_custom_action_17 = 0x7f0a0010;
    public static int accessibility_custom_action_18 = 0x7f0a0011;
    public static int accessibility_custom_action_19 = 0x7f0a0012;
    /**
     * Because of that ordering, adding an index to action_0 does not give the matching field:
     * action_0 plus 2 equals action_10, not action_2; only index 1 lines up.
     */
    public static int accessibility_custom_action_2 = 0x7f0a0013;
    public static int accessibility_custom_action_20 = 0x7f0a0014;
    public static int accessibility_custom_action_21 = 0x7f0a0015;
    public static int accessibility_custom_action_22 = 0x7f0a0016;
    public static int accessibility_custom_action_23 = 0x7f0a0017;
    public static int accessibility_custom_action_24 = 0x7f0a0018;
    public static int accessibility_custom_action_25 = 0x7f0a0019;
    public static int accessibility_custom_action_26 = 0x7f0a001a;
    public static int accessibility_custom_action_27 = 0x7f0a001b;
    public static int accessibility_custom_action_28 = 0x7f0a001c;
    public static int accessibility_custom_action_29 = 0x7f0a001d;
    public static int accessibility_custom_action_3 = 0x7f0a001e;
    public static int accessibility_custom_action_30 = 0x7f0a001f;
    public static int accessibility_custom_action_31 = 0x7f0a0020;
    public static int accessibility_custom_action_4 = 0x7f0a0021;
    public static int accessibility_custom_action_5 = 0x7f0a0022;
    public static int accessibility_custom_action_6 = 0x7f0a0023;
    public static int accessibility_custom_action_7 = 0x7f0a0024;
    public static int accessibility_custom_action_8 = 0x7f0a0025;
    public static int accessibility_custom_action_9 = 0x7f0a0026;
    /**
     * The tag ids from here on are not contiguous with the action block or with each other, so
     * each must be reached through its own field.
     */
    public static int androidx_compose_ui_view_composition_context = 0x7f0a0071;
    public static int compose_view_saveable_id_tag = 0x7f0a009d;
    public static int consume_window_insets_tag = 0x7f0a009e;
    public static int hide_in_inspector_tag = 0x7f0a00c4;
    public static int inspection_slot_table_set = 0x7f0a00cf;
    public static int wrapped_composition_tag = 0x7f0a0202;

    private R$id() {}
}
