package d0

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off effect of [flow] to [onEffect] while the screen is started (effects.CollectEffects). */
@Composable
fun <T> CollectEffects(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEffect: suspend (T) -> Unit,
) = effects.CollectEffects(flow, key1, key2, key3, onEffect)
