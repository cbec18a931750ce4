/*
 * Integer identifiers for the strings used by UI components, such as labels for closing drawers
 * and sheets, menu names, on and off, selection and progress states, and range ends. Each
 * identifier sits in its own static field; the fields are listed alphabetically, and their values
 * rise in that same order.
 */
package org.jetbrains.compose.components.resources;

public final class R$string {
    public static int close_drawer = 0x7f120099;
    public static int close_sheet = 0x7f12009a;
    public static int default_error_message = 0x7f1200ed;
    public static int default_popup_window_title = 0x7f1200ee;
    public static int dropdown_menu = 0x7f1200f1;
    public static int in_progress = 0x7f120108;
    public static int indeterminate = 0x7f120109;
    public static int navigation_menu = 0x7f12012f;
    public static int not_selected = 0x7f120132;
    public static int off = 0x7f120133;
    public static int on = 0x7f12013b;
    public static int range_end = 0x7f120144;
    public static int range_start = 0x7f120145;
    public static int selected = 0x7f120153;
    public static int switch_role = 0x7f120164;
    public static int tab = 0x7f120165;
    public static int template_percent = 0x7f120169;

    private R$string() {}
}
