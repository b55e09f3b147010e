package app.effect

import androidx.compose.runtime.Composable
import effects.CollectEffects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The message thread's effect collector: hands each one-off effect of [effects] that [onEvent] takes (the
 * view model's Event kind) to it while the screen is started; the others are left to no one.
 */
@Composable
inline fun <reified T : Any> ParentMessageEffect(effects: Flow<Any>, noinline onEvent: suspend (T) -> Unit) =
    CollectEffects(effects.filterIsInstance<T>(), null, null, null, onEvent)
