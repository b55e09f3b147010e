/*
 * Renders one of two result composables chosen by kind, passing the stored boolean and AvatarSize
 * with the composer and a flag value taken from the invoke arguments. Kind 0 shows the score
 * result, and any other kind shows the lootbox result.
 */
package app.belrevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import avatar.AvatarSize;
import x1.o_2;
import x1.p_2;

public final class BooleanDispatchLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final AvatarSize model;
    public final int flags;

    public BooleanDispatchLambda(boolean flag, AvatarSize size, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.model = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        o_2 composer = (o_2) p1;
        int flags = ((Number) p2).intValue();
        switch (kind) {
            case 0:
                // The stored flags are OR-ed with 1 before p_2.k, so flags 4 becomes 5 and 0
                // becomes 1. The default branch does the same.
                int changed = p_2.k(this.flags | 1);
                MysteryComposablesKt.showScoreResult(flag, model, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = p_2.k(this.flags | 1);
                MysteryComposablesKt.showLootboxResult(flag, model, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
