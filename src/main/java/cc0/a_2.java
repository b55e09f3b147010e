/*
 * Implements wc0.a_2.c with two behaviours chosen by kind. Kind 0, used by the shared instance,
 * maps each r0_2 in the argument's m() to its I0_2() value in a new list. Any other kind returns
 * the m() collection of a wa0.d_2 holder, or the fallback j0_2.a when either the holder or its
 * collection is null.
 */
package cc0;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.b0_2;
import kotlin.collections.j0_2;

import za0.r0_2;

public final class a_2 implements wc0.a_2 {
    public static final a_2 instance = new a_2(0);

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterable c(Object o) {
        switch (this.kind) {
            case 0:
                {
                    r0_2 parameter = (r0_2) o;
                    int state = e_2.a;
                    Collection values = parameter.m();
                    // The list is presized by kotlin.collections.b0_2.p(values, 10), and each
                    // element is cast to r0_2, so an element of any other type throws
                    // ClassCastException.
                    ArrayList list = new ArrayList<>(b0_2.p(values, 10));
                    for (Object element : values) {
                        list.add(((r0_2) element).I0_2());
                    }
                    return list;
                }
            default:
                {
                    wa0.d_2 holder = (wa0.d_2) o;
                    Collection values;
                    if (holder != null) {
                        values = holder.m();
                    } else {
                        values = null;
                    }
                    // A non-null collection is returned as it is, not copied into a new list.
                    return values == null ? j0_2.a : (Iterable) values;
                }
        }
    }
}
