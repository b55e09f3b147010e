// Stands for kotlin.collections.EmptyList (R8 short name j0_2): a is the shared empty, read-only list.
package kotlin.collections;

import java.io.Serializable;
import java.util.RandomAccess;

public final class j0_2 extends java.util.AbstractList implements RandomAccess, Serializable {
    public static final j0_2 a = new j0_2();

    private j0_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
