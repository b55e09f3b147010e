package app.dialogs

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.DialogHost
import app.dialog.dialogLocal

/** The dialog host (bottom sheet) that shows a [DialogScreen] and hands its result back. */
typealias DialogNavigator = DialogHost

/** The nearest [DialogHost] (app.dialog.dialogLocal). */
val LocalDialogNavigator: ProvidableCompositionLocal<DialogHost> get() = dialogLocal
