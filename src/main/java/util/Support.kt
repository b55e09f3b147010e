package util

import androidx.core.util.Preconditions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Small helpers of the app's compiled code: flowOn, and a state check. */
object Support {
    /** [flow] running upstream on [context] (kotlinx flowOn). */
    @JvmStatic
    fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /** Throws IllegalStateException with [message] when [condition] is false (Preconditions.checkState). */
    @JvmStatic
    fun expect(message: String?, condition: Boolean) {
        Preconditions.checkState(condition, message)
    }
}
