package app.ui

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each side effect of [flow] to [onEffect] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> CollectSideEffect(flow: Flow<T>, onEffect: suspend (T) -> Unit) =
    effects.CollectEffects(flow, null, null, null, onEffect)

/** Hands each one-off event of [flow] to [onEvent] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> CollectEvents(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEvent: suspend (T) -> Unit,
) = effects.CollectEffects(flow, key1, key2, key3, onEvent)

/** Collects this flow's effects into [onEffect] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> Flow<T>.collectEffect(onEffect: suspend (T) -> Unit) =
    effects.CollectEffects(this, null, null, null, onEffect)
