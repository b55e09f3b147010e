@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch4

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.DialogOptions
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared dialog-sheet helpers (R8 merged them with unrelated composables of other screens): the default look of
 * a dialog sheet, which screens copy and adjust.
 */
object UiHelpers {
    /** A device location as the app's coordinates. */
    @JvmStatic
    fun toLocationModel(location: android.location.Location): location3.Coordinates =
        location3.Coordinates(location.latitude, location.longitude)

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

    private val productTabButtonImpl: @Composable (Modifier, String, Boolean, () -> Unit) -> Unit = { modifier, text, selected, onClick ->
        Tab(selected = selected, onClick = onClick, modifier = modifier, text = { Text(text) })
    }

    /** One tab of the product page: its [text], marked when [selected]; a click calls [onClick]. */
    @JvmStatic
    fun productTabButton(modifier: Modifier, text: String, selected: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
        x1.cast<Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>>(productTabButtonImpl)(modifier, text, selected, onClick, composer, 0)
    }

    /** The flow's current value as State, collected while the lifecycle is at least started (app.ui.compose3's rememberLifecycleState). */
    @Composable
    @JvmStatic
    fun <T> rememberLifecycleState(flow: StateFlow<T>): State<T> = app.ui.compose3.rememberLifecycleState(flow)

    /** A dialog screen's content: its compiled-form body (app.ui.compose3.UiHelpers.OptionsRow, under this object). */
    @Composable
    fun OptionsRow(screen: app.dialog.ContentSpec) = app.ui.compose3.UiHelpers.OptionsRow(screen)
}
