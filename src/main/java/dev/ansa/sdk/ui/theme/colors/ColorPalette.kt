/*
 * The type of the kit's colour palettes.
 */
package dev.ansa.sdk.ui.theme.colors

interface ColorPalette {
    /**
     * True when every colour of the palette is set.
     */
    val isSpecified: Boolean
}
