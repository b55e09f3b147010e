package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Hands each value of [flow] to [handler] (a compiled suspend handler: scope, value, continuation) while the screen is
 * at least started, on the main thread; restarts when the flow, the lifecycle or one of the keys changes.
 */
@Composable
fun <T> ObserveValueEffect(
    flow: Flow<T>,
    key1: Any?,
    key2: Any?,
    key3: Any?,
    handler: (Any?, Any?, Continuation<Any?>) -> Any?,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(flow, lifecycleOwner.lifecycle, key1, key2, key3) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect { value ->
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> handler(this, value, continuation) }
                }
            }
        }
    }
}
