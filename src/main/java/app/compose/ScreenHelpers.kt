package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.rootNavigator
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.Flow

/**
 * The navigator a tab [screen] pushes its destinations on: the outermost one (inside a tab, LocalNavigator is
 * the tab's own navigator), as SkinHelperTabScreen takes it. [screen] (the tab itself) keys the remembered value.
 */
@Composable
fun rememberNavigator(screen: Any): Navigator {
    val navigator = LocalNavigator.currentOrThrow
    return remember(screen, navigator) { rootNavigator(navigator) }
}

/** Hands each one-off effect of [flow] to [onEffect] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> CollectEffects(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEffect: suspend (T) -> Unit,
) = effects.CollectEffects(flow, key1, key2, key3, onEffect)
