package dev.ansa.sdk.ui.theme.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape of the kit's buttons.
 */
data class AnsaShapes(
    val button: Shape = RoundedCornerShape(8.dp),
)
