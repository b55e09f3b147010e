package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.launchIn as launchFlowIn

/** kotlinx.coroutines' delay, flow and context functions under the names the app imports from this package. */
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

/** Drops values equal to the one before (distinctUntilChanged). */
fun <T> Flow<T>.distinctValues(): Flow<T> = distinctUntilChanged()

/** Collects this flow in [scope] (kotlinx launchIn). */
fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job = launchFlowIn(scope)

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)
