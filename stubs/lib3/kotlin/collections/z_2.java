// Stands for kotlin.collections.CollectionsKt's list builders (R8 short name z_2): b is createListBuilder(),
// a is build(builder); the builder is t90.d_2, the R8 name of kotlin.collections.builders.ListBuilder.
package kotlin.collections;

import java.util.List;

public final class z_2 {
    private z_2() {
    }

    public static t90.d_2 b() {
        return new t90.d_2();
    }

    public static List a(List builder) {
        return ((t90.d_2) builder).build();
    }
}
