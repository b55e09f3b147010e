package w8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator

/**
 * The content block (navigator, composer, changed) that MainActivity gives its root navigator
 * (NavigationLocalHost.Host): it shows the navigator's current screen, whose state the navigator saves
 * and restores. kind is the case number the activity passes (2 for the tab host, whose screens show their dialogs
 * through the app's dialog host: the current screen stands inside app.dialog.DialogHost, with the rate-the-app prompt).
 */
class NavigationSetup(val kind: Int) : Function3<Navigator, Composer, Int, Unit> {
    override fun invoke(navigator: Navigator, composer: Composer, changed: Int) {
        val content = if (kind == 2) dialogHostScreen else currentScreen
        x1.cast<Function3<Any?, Any?, Any?, Any?>>(content)(navigator, composer, changed and 0xE)
    }

    private companion object {
        val currentScreen: @Composable (Navigator) -> Unit = { CurrentScreen() }
        val dialogHostScreen: @Composable (Navigator) -> Unit = { navigator ->
            // The dialog host runs a navigator of its own (its sheet's): the screen inside it is still the root
            // navigator's current screen, under that navigator.
            app.dialog.DialogHost {
                CompositionLocalProvider(LocalNavigator provides navigator) { CurrentScreen() }
                // the rate-the-app prompt shows its dialog in this dialog host.
                app.rateapp.RateAppPrompt()
                // the screens the main view model asks for (a UV warning's click opens the UV index).
                app.notification3.MainNavigationRequests(navigator)
            }
        }
    }
}
