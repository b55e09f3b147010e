package app.dalmezo

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** The effect collector under the name the profile action dialog (app/flow3/UserProfileScreen) uses. */
object ArgumentValidator {
    /** Hands each event of [flow] to [onEvent] while the screen is started (effects.CollectEffects). */
    @Composable
    fun <T> CollectEvents(flow: Flow<T>, key1: Any?, key2: Any?, key3: Any?, onEvent: suspend (T) -> Unit) =
        effects.CollectEffects(flow, key1, key2, key3, onEvent)
}
