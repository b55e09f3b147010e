// The navigator host under the name MainActivity and the submit screen use: hands on to navigation.NavigationLocalHost
// (Voyager's Navigator); Host shows the screen content built by ScreenModule.
package w8

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

object NavigationLocalHost {
    val current: Navigator?
        @Composable get() = navigation.NavigationLocalHost.current

    val requireCurrent: Navigator
        @Composable get() = navigation.NavigationLocalHost.requireCurrent

    @Composable
    fun Host(screenContent: @Composable () -> Unit, context: Any? = null) {
        screenContent()
    }
}
