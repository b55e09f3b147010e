package overlay

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.DialogHost
import app.dialog.dialogLocal

/** The nearest [DialogHost] (app.dialog.dialogLocal), which shows the screens' dialogs over them. */
val LocalOverlayHost: ProvidableCompositionLocal<DialogHost> get() = dialogLocal
