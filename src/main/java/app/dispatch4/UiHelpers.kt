@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch4

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.DialogOptions

/**
 * Shared dialog-sheet helpers (R8 merged them with unrelated composables of other screens): the default look of
 * a dialog sheet, which screens copy and adjust.
 */
object UiHelpers {
    /** material3's modal bottom sheet defaults, dismissable by touching outside or going back. */
    @Composable
    fun createDefaultStyle(): DialogOptions = DialogOptions(
        modifier = Modifier,
        shape = BottomSheetDefaults.ExpandedShape,
        containerColor = BottomSheetDefaults.ContainerColor,
        tonalElevation = BottomSheetDefaults.Elevation,
        scrimColor = BottomSheetDefaults.ScrimColor,
        dragHandler = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { BottomSheetDefaults.windowInsets },
        touchOutsideIsEnable = true,
        backHandlerIsEnable = true,
    )
}
