package app.dialog

import androidx.compose.runtime.ProvidableCompositionLocal

// The nearest DialogHost under the names the screens read it by: each one is dialogLocal (DialogHostKt.kt),
// which the DialogHost composable provides.

/** The nearest [DialogHost]. */
val LocalDialogHost: ProvidableCompositionLocal<DialogHost> get() = dialogLocal

/** The nearest [DialogHost], read by dialog screens that show, close or answer dialogs. */
val LocalDialogNavigator: ProvidableCompositionLocal<DialogHost> get() = dialogLocal

/** The nearest [DialogHost], read by screens that start dialogs. */
val LocalDialogStarter: ProvidableCompositionLocal<DialogHost> get() = dialogLocal

/** The dialog host's local for compiled-form readers (composer.consume). */
object DialogLocals {
    val localDialogHost: ProvidableCompositionLocal<DialogHost> get() = dialogLocal
}
