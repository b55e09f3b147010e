package app.ui

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * hands each one-off event of [flow] to [onEvent] with the collecting coroutine's scope, while the screen is
 * started (the camera step's event handler, app.callbacks.CameraEventHandler, takes them in this form).
 */
@Composable
fun <T> CollectEvents(
    flow: Flow<T>,
    key1: Any?,
    key2: Any?,
    key3: Any?,
    onEvent: suspend (CoroutineScope, Any?) -> Unit,
) = effects.CollectEffects(flow, key1, key2, key3) { event -> coroutineScope { onEvent(this, event) } }
