package app.util4;

/** Stands for kotlin.jvm.internal.PropertyReference1Impl (a property reference such as HistoryItemUi::itemId): the real class. */
public abstract class c0_2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public c0_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
