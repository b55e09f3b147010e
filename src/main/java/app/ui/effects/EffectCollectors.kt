package app.ui.effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [flow] to [onEvent] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> FObservableEffect(flow: Flow<T>, onEvent: suspend (T) -> Unit) =
    effects.CollectEffects(flow, null, null, null, onEvent)

/** Hands each one-off event of [flow] to [onEvent] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> ObserveEvents(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEvent: suspend (T) -> Unit,
) = effects.CollectEffects(flow, key1, key2, key3, onEvent)

/** Collects a screen's effects (see effects.CollectEffects). */
object EffectObserver {
    @Composable
    fun <T> CollectEffects(
        flow: Flow<T>,
        key1: Any? = null,
        key2: Any? = null,
        key3: Any? = null,
        onEffect: suspend (T) -> Unit,
    ) = effects.CollectEffects(flow, key1, key2, key3, onEffect)
}
