/*
 * Function2 that re-runs one of two aligned content functions with the captured size and
 * alignment. A class id of 0 selects AlignedContent, and any other value selects
 * AlignedContentVariant.
 */
package compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util4.SkinCareUtils;
import app.presenter.Alignment;

import x1.o_2;
import x1.p_2;

public final class ContentLambda implements Function2 {
    public final int $$changed;
    public final Alignment $alignment;
    public final int $r8$classId;
    public final float $size;

    /**
     * The arguments are stored unchanged; the order is size, alignment, changed flags, then class
     * id.
     */
    public ContentLambda(float size, Alignment alignment, int changed, int classId) {
        this.$r8$classId = classId;
        this.$size = size;
        this.$alignment = alignment;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        // The first argument is cast to o_2 and passed on as the composer; the second argument is
        // never read.
        o_2 composer = (o_2) composerArg;
        // The class id selects which content function this lambda restarts.
        switch (classId) {
            case 0: {
                // Sets the low bit of the captured flags before p_2.k; both branches do this the
                // same way, and each returns Unit.
                int updatedChanged = p_2.k(this.$$changed | 1);
                SkinCareUtils.AlignedContent(this.$size, this.$alignment, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = p_2.k(this.$$changed | 1);
                SkinCareUtils.AlignedContentVariant(this.$size, this.$alignment, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
