/*
 * Renders one of three composables chosen by kind, using a stored boolean, one argument and flags
 * OR-ed with 1. Kinds 0 and 1 read the value as a Shape, for showWinPremium and AnimationToggle,
 * and the default branch reads it as an Integer for CellIcon.
 */
package app.belrevel;

import app.dalmezo.AnimationRunner;
import app.ui.common.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import x1.o_2;
import x1.p_2;

public final class IntDispatchLambda implements Function2 {
    public final boolean flag;
    public final int flags;
    public final Object value;
    public final int kind;

    /**
     * Fixes kind 2, the default branch, which is the only one that casts value to Integer. A Shape
     * built with kind 2 through the other constructor would fail that cast.
     */
    public IntDispatchLambda(Integer value, boolean flag, int flags) {
        this.kind = 2;
        this.value = value;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Only kinds 0 and 1 suit this constructor, since the default branch casts the value to
     * Integer.
     */
    public IntDispatchLambda(boolean flag, Shape value, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        o_2 composer = (o_2) p1;
        int flags = ((Number) p2).intValue();
        switch (kind) {
            case 0:
                Shape arg = (Shape) this.value;
                // OR-ing with 1 sets the low bit, so flags 6 become 7 and 7 stay 7. Every branch
                // does this before calling p_2.k.
                flags = p_2.k(this.flags | 1);
                MysteryComposablesKt.showWinPremium(flag, arg, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Shape box = (Shape) this.value;
                flags = p_2.k(this.flags | 1);
                AnimationRunner.AnimationToggle(flag, box, composer, flags);
                return Unit.INSTANCE;
            default:
                Integer resId = (Integer) this.value;
                flags = p_2.k(this.flags | 1);
                ComposeUtils.CellIcon(resId, flag, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
