// R8-merged top-level functions under the short name app.util3.e0_2: q is kotlinx.coroutines.delay in its
// compiled form (time in milliseconds, then the continuation).
package app.util3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class e0_2 {
    private e0_2() {
    }

    public static Object q(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
