package dialog

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.DialogHost

/** The nearest [DialogHost] under the name the analyzer's screen reads it by (app.dialog.dialogLocal). */
val dialogLocal: ProvidableCompositionLocal<DialogHost> get() = app.dialog.dialogLocal
