package ga0;

/** Stands for kotlin.jvm.internal.Ref.BooleanRef (a changeable local captured by a lambda or a coroutine): a is its element. */
public final class g0_2 {
    public boolean a;

    public g0_2(int kind) {
    }
}
