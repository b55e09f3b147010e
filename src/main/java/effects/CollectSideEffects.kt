package effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off side effect of [flow] to [onEffect] while the screen is started (see [CollectEffects]). */
@Composable
fun <T> CollectSideEffects(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEffect: suspend (T) -> Unit,
) = CollectEffects(flow, key1, key2, key3, onEffect)
