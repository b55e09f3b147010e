package app.ui.compose3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.dialog.DialogOptions

/** The dialog sheet's shape: rounded top corners, square bottom. */
@Composable
fun defaultDialogShape(): Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

/** A dialog sheet's usual settings: white, dimmed scrim, no drag handle, closable by touch outside and back. */
@Composable
fun defaultDialogOptions(): DialogOptions = DialogOptions(
    modifier = Modifier,
    shape = defaultDialogShape(),
    containerColor = Color.White,
    tonalElevation = 0.dp,
    scrimColor = Color.Black.copy(alpha = 0.32f),
    dragHandler = null,
    contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    touchOutsideIsEnable = true,
    backHandlerIsEnable = true,
)
