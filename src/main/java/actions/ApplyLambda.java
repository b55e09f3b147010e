/*
 * Captures a mode number, two flags, a click callback and a changed int. On invoke it passes them,
 * together with the o_2 argument, to SkinCareUtils.indexedOption and returns Unit.INSTANCE.
 */
package actions;

import app.util4.SkinCareUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class ApplyLambda implements Function2 {
    public final int $mode;
    public final boolean $enabled;
    public final boolean $completed;
    public final Function1 $onClick;
    public final int $$changed;

    /**
     * The parameter order (mode, changed, onClick, enabled, completed) differs from the field
     * order, so callers must match this order.
     */
    public ApplyLambda(int mode, int changed, Function1 onClick, boolean enabled, boolean completed) {
        this.$mode = mode;
        this.$enabled = enabled;
        this.$completed = completed;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit before calling p_2.k. For example, 4 becomes 5.
        int changed = p_2.k(this.$$changed | 1);
        int mode = this.$mode;
        boolean enabled = this.$enabled;
        boolean completed = this.$completed;
        Function1 onClick = this.$onClick;
        SkinCareUtils.indexedOption(mode, enabled, completed, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
