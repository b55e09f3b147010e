package ga0;

/** Stands for kotlin.jvm.internal.Ref.FloatRef (a changeable local captured by a lambda or a coroutine): a is its element. */
public final class h0_2 {
    public float a;
}
