package io.ktor.utils.io

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Stands for io.ktor.utils.io.CoroutinesKt.writer (R8 name io.ktor.utils.io.h0_2): launches the real writer
 * coroutine; the result's b is the channel it writes.
 */
class h0_2 private constructor(@JvmField val a: WriterJob) {
    @JvmField val b: ByteReadChannel = a.channel

    companion object {
        /** writer$default: the mask leaves autoFlush at its default, false. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun d(scope: CoroutineScope, context: CoroutineContext, block: Any, mask: Int): h0_2 =
            h0_2(scope.writer(context, false, block as suspend WriterScope.() -> Unit))
    }
}
