// Stands for functions of kotlin.collections.MapsKt (R8 short name s0_2); each hands on to it.
package kotlin.collections;

import java.util.Map;

public final class s0_2 {
    private s0_2() {
    }

    /** emptyMap() */
    public static Map c() {
        return MapsKt.emptyMap();
    }

    /** toMutableMap() of a map */
    public static Map k(Map map) {
        return MapsKt.toMutableMap(map);
    }

    /** toMap() of pairs */
    public static Map k(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
