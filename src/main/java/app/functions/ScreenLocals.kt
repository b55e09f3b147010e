package app.functions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

/** A screen of the app's navigation (a Voyager Screen), as the other ScreenContent names are. */
typealias ScreenContent = cafe.adriel.voyager.core.screen.Screen

/** The composition's focus manager: screens clear the focus before they leave. */
val ProductScreenHolder = LocalFocusManager

/** The composition's software keyboard, which screens hide before they leave (if there is one). */
object LocalDisplayInfo {
    val current: KeyboardHider
        @Composable get() = KeyboardHider(LocalSoftwareKeyboardController.current)
}

/** Hides the software keyboard when the composition has one. */
class KeyboardHider(private val controller: SoftwareKeyboardController?) {
    fun hide() {
        controller?.hide()
    }
}
