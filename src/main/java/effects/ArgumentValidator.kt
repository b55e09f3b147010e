package effects

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** The effect collector under the name app/flow7/ProfileScreen uses: hands each effect of [flow] to [eventHandler] (CollectEffects). */
object ArgumentValidator {
    @Composable
    fun <T> check(flow: Flow<T>, eventHandler: (T) -> Unit) = CollectEffects(flow) { eventHandler(it) }
}
