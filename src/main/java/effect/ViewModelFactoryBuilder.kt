package effect

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [flow] to [onAction] while the screen is started (see effects.CollectEffects). */
@Composable
fun <T> ViewModelFactoryBuilder(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onAction: suspend (T) -> Unit,
) = effects.CollectEffects(flow, key1, key2, key3, onAction)
