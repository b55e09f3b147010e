// Stands for the list builders of kotlin.collections.CollectionsKt (R8 short name a0_2); each hands on to it.
package kotlin.collections;

import java.util.List;

public final class a0_2 {
    private a0_2() {
    }

    /** arrayListOf(vararg elements) */
    public static List f(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** listOf(vararg elements) */
    public static List j(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableListOf(vararg elements) */
    public static List l(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
