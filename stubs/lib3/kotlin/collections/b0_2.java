// Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault (R8 short name b0_2.p).
package kotlin.collections;

import java.util.Collection;

public final class b0_2 {
    private b0_2() {
    }

    public static int p(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
