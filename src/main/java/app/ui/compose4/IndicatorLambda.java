/*
 * Holds the count, start, end, spacing, shape and color for one UiHelpers.PageIndicator call. When
 * invoked, it replays them in that order, followed by the composer and two flag words.
 */
package app.ui.compose4;

import controls.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorLambda implements Function2 {
    public final int count;
    public final float start;
    public final float end;
    public final float spacing;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long color;
    public final int changed;
    public final int changed2;

    public IndicatorLambda(int count, float start, float end, float spacing, androidx.compose.ui.graphics.Shape shape, long color, int changed, int changed2) {
        this.count = count;
        this.start = start;
        this.end = end;
        this.spacing = spacing;
        this.shape = shape;
        this.color = color;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // changed gets bit 0 set before x1.p_2.k, so 2 becomes 3, while changed2 is forwarded
        // untouched. A non-Integer flag argument makes the cast throw.
        int changed = x1.p_2.k(this.changed | 1);
        UiHelpers.PageIndicator(this.count, this.start, this.end, this.spacing, this.shape, this.color, composer, changed, this.changed2);
        return Unit.INSTANCE;
    }
}
