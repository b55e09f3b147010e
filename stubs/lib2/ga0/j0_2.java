package ga0;

/** Stands for kotlin.jvm.internal.Ref.LongRef (a changeable local captured by a lambda or a coroutine): a is its element. */
public final class j0_2 {
    public long a;
}
