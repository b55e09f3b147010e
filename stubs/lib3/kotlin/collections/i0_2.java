// Stands for kotlin.collections.EmptyIterator (R8 short name i0_2): a is the shared empty iterator.
package kotlin.collections;

import java.util.Collections;
import java.util.Iterator;

public final class i0_2 {
    public static final Iterator a = Collections.emptyIterator();

    private i0_2() {
    }
}
