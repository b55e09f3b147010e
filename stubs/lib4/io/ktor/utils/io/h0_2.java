package io.ktor.utils.io;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for io.ktor.utils.io.CoroutinesKt.writer (R8 name io.ktor.utils.io.h0_2): launches the real
 * writer coroutine; the result's b is the channel it writes.
 */
public final class h0_2 {
    public final WriterJob a;
    public final ByteReadChannel b;

    private h0_2(WriterJob job) {
        this.a = job;
        this.b = job.getChannel();
    }

    /** writer$default: mask bit 2 leaves autoFlush at its default, false. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static h0_2 d(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return new h0_2(CoroutinesKt.writer(scope, context, false, block));
    }
}
