package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The one-off event collector in compiled form (the caller passes its composer): hands each event of
 * the flow to onEvent, a suspend handler with a coroutine-scope receiver, while the screen is started
 * (effects.CollectEffects); restarts when the flow or a key changes.
 */
object EventEffects {
    private val collect: @Composable (Flow<Any?>, Any?, Any?, Any?, Any) -> Unit = { flow, key1, key2, key3, onEvent ->
        val handler = x1.cast<suspend CoroutineScope.(Any?) -> Unit>(onEvent)
        effects.CollectEffects(flow, key1, key2, key3) { event -> coroutineScope { handler(event) } }
    }

    @JvmStatic
    fun collectEvents(flow: Flow<*>, key1: Any?, key2: Any?, key3: Any?, onEvent: Any, composer: Composer, changed: Int) {
        x1.cast<Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(collect)(flow, key1, key2, key3, onEvent, composer, 0)
    }

    /** The same collector under the name the product screen's explanation dialog uses. */
    @JvmStatic
    fun observe(flow: Flow<*>, key1: Any?, key2: Any?, key3: Any?, onEvent: Any, composer: Composer, changed: Int) =
        collectEvents(flow, key1, key2, key3, onEvent, composer, changed)
}
