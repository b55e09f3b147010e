package app.dialog

import androidx.compose.runtime.ProvidableCompositionLocal
import navigation.currentOrThrow as navCurrentOrThrow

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

/** The navigator of the screen being composed (Voyager's LocalNavigator), read outside the dialog host. */
val LocalNavigatorHost: ProvidableCompositionLocal<cafe.adriel.voyager.navigator.Navigator?>
    get() = cafe.adriel.voyager.navigator.LocalNavigator

/** The value this local holds here; throws when none is provided (navigation.currentOrThrow). */
val <T> ProvidableCompositionLocal<T?>.currentOrThrow: T
    @androidx.compose.runtime.Composable get() = navCurrentOrThrow
