/*
 * Deferred call to AnimationRunner.Layout: the constructor captures four longs and a Modifier, and
 * invoke replays them with the Composer it receives.
 */
package app.ui3;

import app.dalmezo.AnimationRunner;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.Composer;
import x1.p_2;

public final class LayoutLambda implements Function2 {
    public final long bottom;
    public final long left;
    public final long right;
    public final Modifier style;
    public final long top;

    public LayoutLambda(long j, long j2, long j3, long j4, Modifier modifier, int i) {
        this.top = j;
        this.bottom = j2;
        this.right = j3;
        this.left = j4;
        this.style = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = p_2.k(1);
        long j = this.right;
        long j2 = this.left;
        // Arguments go out in constructor order, top, bottom, right, left, so swapping fields here
        // would reorder the Layout parameters.
        AnimationRunner.Layout(this.top, this.bottom, j, j2, this.style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
