// R8 short names of CameraX's future utilities (androidx.camera.core.impl.utils.futures): c_2 stands for
// FutureCallback, a_2 for AsyncFunction, k_2 for Futures (c = immediateFuture, d = nonCancellationPropagating,
// e = propagateTransform with cancellation, identity transform; f = transformAsync), j_2 for Futures'
// CallbackListener (kind 0), the listener that hands a finished future's outcome to its callback.
package f0

import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

typealias c_2<V> = FutureCallback<V>
typealias a_2<I, O> = AsyncFunction<I, O>

object k_2 {
    @JvmStatic
    fun <V> c(value: V): ListenableFuture<V> = Futures.immediateFuture(value)

    @JvmStatic
    fun <V> d(future: ListenableFuture<V>): ListenableFuture<V> = Futures.nonCancellationPropagating(future)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <V> e(propagateCancellation: Boolean, future: ListenableFuture<V>?, completer: CallbackToFutureAdapter.Completer<V>?, executor: Executor) =
        Futures.propagateTransform(future!!, { it }, completer!!, executor)

    @JvmStatic
    fun <I, O> f(future: ListenableFuture<I>, function: AsyncFunction<in I, out O>, executor: Executor): ListenableFuture<O> =
        Futures.transformAsync(future, function, executor)
}

class j_2<V>(@JvmField val kind: Int, @JvmField val future: ListenableFuture<V>, @JvmField val callback: FutureCallback<in V>) : Runnable {
    override fun run() {
        val value: V?
        try {
            value = Futures.getDone(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            callback.onFailure(e)
            return
        }
        @Suppress("UNCHECKED_CAST")
        callback.onSuccess(value as V)
    }
}
