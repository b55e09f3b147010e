package dialog

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.DialogHost

/** The nearest [DialogHost] under the name the product review list reads it by (app.dialog.dialogLocal). */
val LocalDialogController: ProvidableCompositionLocal<DialogHost> get() = app.dialog.dialogLocal
