package events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [flow] to [onEvent] while the screen is started (app.ui.CollectEvents). */
@Composable
fun <T> CollectEvents(flow: Flow<T>, key1: Any?, key2: Any?, key3: Any?, onEvent: suspend (T) -> Unit) =
    app.ui.CollectEvents(flow, key1, key2, key3, onEvent)
