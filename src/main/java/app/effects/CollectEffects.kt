package app.effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off effect of [flow] to [onEffect] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> CollectEffects(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEffect: suspend (T) -> Unit,
) = effects.CollectEffects(flow, key1, key2, key3, onEffect)

/** [CollectEffects] with no extra keys. */
@Composable
fun <T> CollectEffect(flow: Flow<T>, onEffect: suspend (T) -> Unit) =
    effects.CollectEffects(flow, null, null, null, onEffect)

/** [CollectEffects] for a screen's one-off events. */
@Composable
fun <T> ObserveEvents(flow: Flow<T>, onEvent: suspend (T) -> Unit) =
    effects.CollectEffects(flow, null, null, null, onEvent)
