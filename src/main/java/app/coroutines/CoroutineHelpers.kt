package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/** kotlinx.coroutines' launch in the form compiled callers use (arguments plus a defaults mask). */
object CoroutineHelpers {
    /**
     * Launches [block] (a suspend lambda taking the scope) in [scope]. [startIndex] is the defaults mask:
     * bit 0 leaves the context empty, bit 1 starts the coroutine by default.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        coroutineContext: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        startIndex: Int,
    ): Job {
        val context = if (startIndex and 1 != 0) EmptyCoroutineContext else coroutineContext ?: EmptyCoroutineContext
        val mode = if (startIndex and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT
        return scope.launchIn(context, mode, x1.cast<suspend CoroutineScope.() -> Unit>(block))
    }
}
