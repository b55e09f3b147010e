// Stands for Voyager's navigator (cafe.adriel.voyager.navigator: Navigator, LocalNavigator,
// currentOrThrow, the Navigator composable) under the names the app's screens use.
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow as voyagerCurrentOrThrow

typealias NavigationController = Navigator

val LocalNavigationController: ProvidableCompositionLocal<Navigator?> get() = LocalNavigator

/** The value this local holds here; throws when none is provided. */
val <T> ProvidableCompositionLocal<T?>.currentOrThrow: T
    @Composable get() = voyagerCurrentOrThrow

/** The navigator of the screen being composed. */
object LocalNavigation {
    val current: Navigator
        @Composable get() = LocalNavigator.voyagerCurrentOrThrow
}

/** Hosts a navigator whose first screen is [screen], and reaches the navigator of the screen being composed. */
object NavigationLocalHost {
    val current: Navigator?
        @Composable get() = LocalNavigator.current

    val requireCurrent: Navigator
        @Composable get() = LocalNavigator.voyagerCurrentOrThrow

    @Composable
    operator fun invoke(
        screen: Screen,
        backHandler: ((Screen) -> Boolean)? = null,
        key: String,
        content: @Composable (Navigator) -> Unit,
    ) = Navigator(screen, onBackPressed = backHandler ?: { true }, key = key, content = content)
}
