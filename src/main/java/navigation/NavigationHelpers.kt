package navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import java.util.UUID

/** A fresh id for one mount of a dialog host, so two hosts never share their saved state. */
fun newMountId(): String = UUID.randomUUID().toString()

/** The outermost navigator above [navigator] (itself when it has no parent). */
tailrec fun rootNavigator(navigator: Navigator): Navigator {
    val parent = navigator.parent ?: return navigator
    return rootNavigator(parent)
}

/** The app's current navigator: Voyager's LocalNavigator. */
val LocalAppNavigator: ProvidableCompositionLocal<Navigator?> get() = LocalNavigator

/** Shows [screen] as the only screen of this navigator (a dialog host shows one dialog at a time). */
fun Navigator.navigateTo(screen: cafe.adriel.voyager.core.screen.Screen) = replaceAll(screen)

/** Composes [content] with the saved state kept under [key] for the current screen. */
@androidx.compose.runtime.Composable
fun Navigator.saveableContent(key: String, content: @androidx.compose.runtime.Composable () -> Unit) =
    saveableState(key, content = content)

/** The camera kind a scan screen is opened with, as its view model's argument. */
typealias CameraScanTypeArg = recognition.text.CameraType
