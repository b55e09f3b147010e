package app.flow3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.dialog.DialogOptions

/** [DialogOptions.copy] with the colour and elevation as this package's dialog passes them: a packed Color and a whole Dp. */
internal fun DialogOptions.copy(containerColor: Long, tonalElevation: Long): DialogOptions =
    copy(containerColor = Color(containerColor.toULong()), tonalElevation = Dp(tonalElevation.toFloat()))
