package flows

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off effect of [flow] to [handler] while the screen is started (effects.CollectEffects). */
@Composable
fun <T> HandleFlow(flow: Flow<T>, key1: Any?, key2: Any?, key3: Any?, handler: suspend (T) -> Unit) =
    effects.CollectEffects(flow, key1, key2, key3, handler)
