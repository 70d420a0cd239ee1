/*
 * Checks isSpecified on four palette types: each palette with every colour given must report true,
 * and one built with fewer colours, or with a colour set to Color.Unspecified, must report false.
 */
package dev.ansa.sdk.ui.theme.colors

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class PalettesTest {
    @Test
    fun specifiedOnlyWhenEveryColourIsSet() {
        val r = Color.Red
        val palettes: List<Pair<ColorPalette, Boolean>> = listOf(
            ButtonColors(r, r, r, r, r) to true,
            ButtonColors(r, r, r, r) to false,
            GradientColors(r, r, r, r) to true,
            GradientColors(gradient3 = r) to false,
            IconColors(r, r, r, r) to true,
            IconColors(primary = r) to false,
            SwitchColors(r, r, r, r, r, r, r, r) to true,
            SwitchColors(r, r, r, r, r, r, r, r).copy(uncheckedThumbColor = Color.Unspecified) to false,
        )
        // The palette's toString is the failure message, so a failing case shows which palette and
        // colours broke the rule.
        for ((palette, specified) in palettes) assertEquals(palette.toString(), specified, palette.isSpecified)
    }
}
