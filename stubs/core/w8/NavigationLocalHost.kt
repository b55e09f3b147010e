// The navigator host under the name MainActivity and the submit screen use: hands on to Voyager's Navigator (as
// navigation.NavigationLocalHost does). Host starts a navigator on screenContent (the Voyager screen
// ScreenModule made from a destination); context, when given, is the compiled-form navigator content block
// (navigator, composer, changed), else the current screen is shown.
package w8

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator

object NavigationLocalHost {
    val current: Navigator?
        @Composable get() = navigation.NavigationLocalHost.current

    val requireCurrent: Navigator
        @Composable get() = navigation.NavigationLocalHost.requireCurrent

    @Composable
    fun Host(screenContent: Screen, context: Any? = null) {
        Navigator(screenContent) { navigator ->
            if (context == null) CurrentScreen()
            else x1.cast<@Composable (Navigator) -> Unit>(x1.ComposerAdapter.adapt(context))(navigator)
        }
    }
}
