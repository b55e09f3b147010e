package app.util4;

/** Stands for kotlin.jvm.internal.Ref.ObjectRef (a changeable local captured by a lambda or a coroutine): a is its element. */
public final class k0_2 {
    public Object a;
}
