// Stands for kotlin.jvm.functions.Function3 under its R8 short name fa0.l_2, whose invoke is named f;
// invoke hands on to f so the object is a real Function3 where a library calls it.
package fa0;

import kotlin.jvm.functions.Function3;

public interface l_2 extends Function3<Object, Object, Object, Object> {
    Object f(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }
}
