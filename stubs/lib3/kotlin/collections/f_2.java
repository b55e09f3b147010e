// Stands for kotlin.collections.AbstractList (R8 short name f_2), whose size is named c().
package kotlin.collections;

public abstract class f_2 extends AbstractList {
    public f_2(int unused) {
    }

    public abstract int c();

    @Override
    public int getSize() {
        return c();
    }
}
