package app.navigation5

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each one-off value of [flow] to [onEvent] while the screen is started; the same as d0.CollectEvents. */
@Composable
fun <T> ScreenObserver(
    flow: Flow<T>,
    key1: Any? = null,
    key2: Any? = null,
    key3: Any? = null,
    onEvent: suspend (T) -> Unit,
) = d0.CollectEvents(flow, key1, key2, key3, onEvent)
