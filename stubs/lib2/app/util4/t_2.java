package app.util4;

/** Stands for kotlin.jvm.internal.Lambda (the base of compiled lambdas, with their arity): the real class. */
public abstract class t_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public t_2(int arity) {
        super(arity);
    }
}
