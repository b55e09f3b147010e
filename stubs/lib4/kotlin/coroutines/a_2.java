package kotlin.coroutines;

/** Stands for kotlin.coroutines.AbstractCoroutineContextElement (R8 name kotlin.coroutines.a_2): the real class under the called name. */
public abstract class a_2 extends AbstractCoroutineContextElement {
    public a_2(CoroutineContext.Key<?> key) {
        super(key);
    }
}
