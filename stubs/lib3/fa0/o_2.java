// Stands for kotlin.jvm.functions.Function6 under its R8 short name fa0.o_2, whose invoke is named l;
// invoke hands on to l so the object is a real Function6 where a library calls it.
package fa0;

import kotlin.jvm.functions.Function6;

public interface o_2 extends Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object l(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return l(p1, p2, p3, p4, p5, p6);
    }
}
