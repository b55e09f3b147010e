package kotlin.coroutines;

/** Stands for kotlin.coroutines.CoroutineContext.Key (R8 name kotlin.coroutines.f_2): a key of the real interface. */
public interface f_2 extends CoroutineContext.Key<CoroutineContext.Element> {
}
