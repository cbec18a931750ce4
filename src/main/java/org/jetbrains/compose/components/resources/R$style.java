/*
 * Integer identifiers for three dialog window themes, kept as static fields in a class that cannot
 * be instantiated.
 */
package org.jetbrains.compose.components.resources;

public final class R$style {
    public static int DialogWindowTheme = 0x7f1300cc;
    public static int FloatingDialogTheme = 0x7f1300cd;
    public static int FloatingDialogWindowTheme = 0x7f1300ce;

    private R$style() {}
}
