package dialog

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.DialogHost
import app.dialog.dialogLocal

/** The nearest [DialogHost] (app.dialog.dialogLocal). */
val LocalDialogHost: ProvidableCompositionLocal<DialogHost> get() = dialogLocal

/** The nearest [DialogHost] (app.dialog.dialogLocal). */
val LocalDialogNavigator: ProvidableCompositionLocal<DialogHost> get() = dialogLocal
