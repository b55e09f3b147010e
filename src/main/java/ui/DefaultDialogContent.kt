package ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import app.dialog.dialogLocal

/**
 * The default dialog content of a DialogHost: the host's current screen in a modal bottom sheet, shown
 * while the host's sheet is shown. Back or the sheet's close cancels the dialog and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultDialogContent() {
    val host = dialogLocal.current
    // The sheet's state and the host's current screen are states: this content is composed again when a dialog is
    // shown or replaced.
    if (!host.sheetState.isVisible && host.sheetState.targetValue == SheetValue.Hidden) return
    val screen = host.currentScreen ?: return
    // Back closes the open sheet first, as the sheet's own window does: it cancels the dialog (not its dismiss handler).
    androidx.activity.compose.BackHandler { host.onCancel?.invoke(); host.close() }
    ModalBottomSheet(
        onDismissRequest = {
            host.onCancel?.invoke()
            host.close()
        },
        sheetState = host.sheetState,
    ) {
        host.content { screen.Content() }
    }
}
