/*
 * Groups the styling for message text: corner radius, padding, and background and text colors
 * stored as Long values.
 */
package app.community6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class MessageTextSettings(
    val cornerRadius: Float,
    val backgroundColor: Long,
    val paddingValues: PaddingValues,
    val textColor: Long,
)
