package w90;

/**
 * Stands for kotlin.coroutines.intrinsics.CoroutineSingletons: COROUTINE_SUSPENDED is the real marker
 * (IntrinsicsKt.getCOROUTINE_SUSPENDED()), so a suspension the app's state machines report is one the
 * coroutine machinery knows.
 */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
