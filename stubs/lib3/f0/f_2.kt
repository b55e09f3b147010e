// R8 short names of two more CameraX future utilities (androidx.camera.core.impl.utils.futures):
// n_2 is ListFuture (package-private), made through Futures.allAsList / successfulAsList, which build it with the
// direct executor; f_2 is the resolver lambda of Futures.makeTimeoutFuture (kind 0): it hands the input's outcome on
// to the completer and fails it with a TimeoutException when the input is not done within timeoutMillis.
package f0

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun n_2(futures: List<*>, allMustSucceed: Boolean, executor: Executor): ListenableFuture<List<Any?>> =
    (futures as List<ListenableFuture<Any?>>).let { if (allMustSucceed) Futures.allAsList(it) else Futures.successfulAsList(it) }

class f_2<V>(
    @JvmField val input: ListenableFuture<V>,
    @JvmField val scheduledExecutor: ScheduledExecutorService,
    @JvmField val timeoutMillis: Long,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<V> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<V>): Any {
        Futures.propagate(input, completer)
        if (!input.isDone) {
            val timeoutFuture = scheduledExecutor.schedule(
                { completer.setException(TimeoutException("Future[$input] is not done within $timeoutMillis ms.")) },
                timeoutMillis, TimeUnit.MILLISECONDS,
            )
            input.addListener({ timeoutFuture.cancel(true) }, CameraXExecutors.directExecutor())
        }
        return "TimeoutFuture[$input]"
    }
}
