package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Hands each of [flow]'s one-off effects to [effectHandler] while the caller is composed (the game board's). */
@Composable
fun <T> collectEffect(flow: Flow<T>, effectHandler: suspend (T) -> Unit) {
    LaunchedEffect(flow, effectHandler) {
        flow.collect { effectHandler(it) }
    }
}
