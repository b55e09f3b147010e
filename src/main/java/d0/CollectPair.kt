package d0

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of this flow to [onEvent] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> Flow<T>.collectPair(
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEvent: suspend (T) -> Unit,
) = effects.CollectEffects(this, key1, key2, key3, onEvent)
