package ui.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/** Hands each event of [eventFlow] to [eventHandler] while this composable is shown. */
@Composable
fun <E> BindEvents(eventFlow: Flow<E>, eventHandler: (E) -> Unit) {
    val handler = rememberUpdatedState(eventHandler)
    LaunchedEffect(eventFlow) {
        eventFlow.collect { handler.value(it) }
    }
}
