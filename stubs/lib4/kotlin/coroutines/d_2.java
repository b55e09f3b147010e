package kotlin.coroutines;

/** Stands for kotlin.coroutines.ContinuationInterceptor (R8 name kotlin.coroutines.d_2): U is its Key. */
public interface d_2 extends ContinuationInterceptor {
    CoroutineContext.Key<ContinuationInterceptor> U = ContinuationInterceptor.Key;
}
