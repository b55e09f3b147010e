/*
 * Repeats an ActionKt.actionIcon call with a captured size, boolean, event callback and two ints.
 */
package app.ui.layout;

import app.ui.common2.ActionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class SectionLambda implements Function2 {
    public final double $size;
    public final int $state;
    public final Function1 $onEvent;
    public final int $variant;
    public final boolean $type;

    /**
     * The order is size, boolean, callback, then $variant and $state; the boolean is stored in
     * $type.
     */
    public SectionLambda(double d, boolean z, Function1 function1, int i, int i2) {
        this.$size = d;
        this.$type = z;
        this.$onEvent = function1;
        this.$variant = i;
        this.$state = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Number) obj2).intValue();
        // $variant with its low bit set goes through p_2.k, e.g. 48 becomes 49, while $state goes
        // in last unchanged.
        int updateChangedFlags = p_2.k(this.$variant | 1);
        ActionKt.actionIcon(this.$size, this.$type, this.$onEvent, composer, updateChangedFlags, this.$state);
        return Unit.INSTANCE;
    }
}
