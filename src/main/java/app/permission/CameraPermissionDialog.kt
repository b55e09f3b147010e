package app.permission

import androidx.compose.runtime.Composable

/** the camera permission's request dialog (the one the history and scan screens show). */
@Composable
fun CameraPermissionDialog(visible: Boolean, onRequest: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) =
    app.ingredient.ui.CameraPermissionDialog(visible, onRequest, onDismiss, onCancel)
