package app.compose

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/** [CollectEffects] for a handler that also takes the collecting scope (the History tab's HistoryActionHandler). */
@Composable
fun <T> CollectEffects(flow: Flow<T>, key1: Any?, key2: Any?, key3: Any?, onEffect: suspend (CoroutineScope, T) -> Unit) =
    effects.CollectEffects(flow, key1, key2, key3) { effect -> coroutineScope { onEffect(this, effect) } }
