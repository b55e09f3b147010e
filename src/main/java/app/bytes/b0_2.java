/*
 * Presents an array of m_2 values as a read-only, random-access list, paired with a parallel int
 * array that is stored but not read here. l_2.S takes one of these as its options, and size and
 * get come straight from the array.
 */
package app.bytes;

import java.util.RandomAccess;

public final class b0_2 extends kotlin.collections.f_2 implements RandomAccess {
    public static final int d;
    public final m_2[] b;
    public final int[] c;

    static {
        d = 0;
    }

    public b0_2(m_2[] b, int[] c) {
        super(0);
        this.b = b;
        this.c = c;
    }

    @Override
    public final int c() {
        return b.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Any argument that is not an m_2, null included, gets false here, and -1 in indexOf and
        // lastIndexOf, before the inherited search runs.
        if (!(element instanceof m_2)) {
            return false;
        }
        return super.contains((m_2) element);
    }

    @Override
    public final Object get(int index) {
        return b[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof m_2)) {
            return -1;
        }
        return super.indexOf((m_2) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof m_2)) {
            return -1;
        }
        return super.lastIndexOf((m_2) element);
    }
}
