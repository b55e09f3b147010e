package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.DialogHost

/** The host a screen shows its messages (error sheets) in: the nearest [DialogHost]. */
val LocalMessageHost: ProvidableCompositionLocal<DialogHost> get() = app.dialog.LocalDialogHost
