/*
 * Runs one of two suspend actions chosen by kind. Kind 0 passes an ItemModel and retryCount to
 * ProcessItemCoroutine on the dispatcher cast from the owner. Any other kind emits SharingCommand
 * values to a flow collector, choosing them by whether retryCount is above zero.
 */
package app.tasks2

import app.model.ItemModel
import com.google.firebase.messaging.s_2
import app.coroutines.s1_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext

/**
 * owner and input are untyped and each branch casts them, so pairing the wrong kind with them
 * fails with ClassCastException.
 */
class RetryLambda(val owner: Any, val kind: Int, val retryCount: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any) {
        when (kind) {
            0 -> {
                val item = input as ItemModel
                val owner = owner as s_2
                val ioDispatcher = owner.a as CoroutineDispatcher
                withContext(ioDispatcher, ProcessItemCoroutine(item, retryCount, owner, null))
            }
            else -> {
                val collector = input as FlowCollector<SharingCommand>
                val started = owner as s1_2
                // With subscribers present sharing starts; otherwise it stops after a delay
                // and, after a further delay if one is set, the replay cache is reset.
                when {
                    // With retryCount 0, a first delay of 5000 ms and a second of 0, it emits
                    // STOP_AND_RESET_REPLAY_CACHE after 5000 ms. With a second delay of 1000 ms,
                    // it emits STOP at 5000 ms and the reset at 6000 ms.
                    retryCount <= 0 -> {
                        val d = started.a
                        delay(d)
                        when {
                            started.b > 0L -> {
                                collector.emit(SharingCommand.STOP)
                                delay(started.b)
                                collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
                            }
                            else -> collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
                        }
                    }
                    else -> collector.emit(SharingCommand.START)
                }
            }
        }
    }
}
