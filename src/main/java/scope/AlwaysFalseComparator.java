/*
 * Two-argument function, shared through INSTANCE, that casts both arguments to wa0.l_2 and always
 * returns Boolean.FALSE.
 */
package scope;

import app.util4.t_2;

import kotlin.jvm.functions.Function2;

public final class AlwaysFalseComparator extends t_2 implements Function2 {
    public static final AlwaysFalseComparator INSTANCE = new AlwaysFalseComparator(2);

    @Override
    public final Object invoke(Object object, Object object2) {
        // Arguments of any other type still throw ClassCastException here, before false is
        // returned.
        wa0.l_2 first = (wa0.l_2) object;
        wa0.l_2 second = (wa0.l_2) object2;
        return Boolean.FALSE;
    }

    public AlwaysFalseComparator(int arity) {
        super(arity);
    }
}
