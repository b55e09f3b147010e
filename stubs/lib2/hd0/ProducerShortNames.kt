// R8 short names of kotlinx.coroutines channel machinery that the app's copied produce/ticker code builds:
// x_2 stands for the library's ProducerCoroutine/ChannelCoroutine (internal there): a coroutine that owns a
// channel (d), is started with e0 and closes or cancels its channel when it completes; w_2 is the merged
// close-handler lambda (kind 0 resumes the awaitClose continuation); b0_2 = SendChannel (e = send, also in the
// continuation-passing form the app's state machines call); c_2 = the channel's iterator (b = hasNext, c = next).
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("UNCHECKED_CAST")

package hd0

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class x_2(parentContext: CoroutineContext, @JvmField val d: Channel<Any?>, initParentJob: Boolean, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, initParentJob, active), ProducerScope<Any?>, Channel<Any?> by d {

    override val channel: SendChannel<Any?> get() = this

    override val isActive: Boolean get() = super<AbstractCoroutine>.isActive

    /** start(start, receiver, block): runs the producer block (a suspend lambda) on this coroutine. */
    fun e0(start: CoroutineStart, receiver: Any?, block: Function2<*, *, *>) =
        start(start, receiver, block as suspend Any?.() -> Unit)

    /** invokeOnClose(handler) of the channel. */
    fun f0(handler: (Throwable?) -> Unit) = d.invokeOnClose(handler)

    override fun onCompleted(value: Unit) {
        d.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!d.close(cause) && !handled) kotlinx.coroutines.handleCoroutineException(context, cause)
    }

    override fun cancel(cause: java.util.concurrent.CancellationException?) {
        if (isCancelled) return
        val exception = cause ?: kotlinx.coroutines.CancellationException("Producer was cancelled", null)
        d.cancel(exception)
        cancelCoroutine(exception)
    }

    @Deprecated("Binary compatibility", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        cancel(cause as? java.util.concurrent.CancellationException)
        return true
    }
}

/** The merged close-handler lambda; kind 0 resumes the continuation that awaits the close. */
class w_2(@JvmField val a: Any, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (a as Continuation<Unit>).resumeWith(Result.success(Unit))
    }
}

typealias b0_2 = SendChannel<Any?>

suspend fun <E> SendChannel<E>.e(element: E) = send(element)

/** send(element) called with the caller's continuation: returns COROUTINE_SUSPENDED or Unit. */
@JvmName("sendWith")
fun <E> SendChannel<E>.e(element: E, continuation: Continuation<Unit>): Any? =
    (suspend { send(element) }).startCoroutineUninterceptedOrReturn(continuation)

class c_2(channel: Any) {
    private val iterator: ChannelIterator<Any?> = (channel as ReceiveChannel<Any?>).iterator()

    /** hasNext() called with the caller's continuation: COROUTINE_SUSPENDED or the Boolean. */
    fun b(continuation: Continuation<Boolean>): Any? = (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(continuation)

    fun c(): Any? = iterator.next()
}
