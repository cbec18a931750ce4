/*
 * Integer identifiers for two vector tint colors, held in static fields.
 */
package org.jetbrains.compose.components.resources;

public final class R$color {
    public static int vector_tint_color = 0x7f0600f2;
    public static int vector_tint_theme_color = 0x7f0600f3;

    private R$color() {}
}
