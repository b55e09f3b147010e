// Stands for kotlin.jvm.functions.Function4 under its R8 short name fa0.m_2, whose invoke is named i;
// invoke hands on to i so the object is a real Function4 where a library calls it.
package fa0;

import kotlin.jvm.functions.Function4;

public interface m_2 extends Function4<Object, Object, Object, Object, Object> {
    Object i(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return i(p1, p2, p3, p4);
    }
}
