package dialogs

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.DialogHost
import app.dialog.dialogLocal

/** The dialog host (bottom sheet) that shows a [DialogScreen], under the name the tab host uses. */
typealias DialogNavigator = DialogHost

/** The composition locals of the dialog host: the nearest [DialogHost] (app.dialog.dialogLocal). */
object DialogLocals {
    @JvmStatic
    val localDialogNavigator: ProvidableCompositionLocal<DialogHost>
        get() = dialogLocal
}
