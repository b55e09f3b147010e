// Stands for functions of kotlin.collections.CollectionsKt (R8 short name f0_2): t = addAll(collection,
// elements), w = removeAll(list, predicate) with the predicate first.
package kotlin.collections;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class f0_2 {
    private f0_2() {
    }

    public static boolean t(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean w(Function1 predicate, List list) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
