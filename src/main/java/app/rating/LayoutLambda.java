/*
 * Restart callback that calls DbUtil.slider again with the twelve values captured at construction,
 * adding the Composer it is given and a freshly computed flags value.
 */
package app.rating;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util3.DbUtil;

import app.runtime.Composer;
import app.runtime.ComposeUpdater;

public final class LayoutLambda implements Function2 {
    public final boolean $this_activeTrackColor;
    public final boolean $this_colors;
    public final boolean $this_track;
    public final Modifier $this_touch;
    public final int $updateInterval$inlined;
    public final float $value;
    public final float getAnimationFrameNanos$inlined;
    public final float getFrameTimeMillis$inlined;
    public final int defaultFlags;
    public final float getMin$inlined;
    public final Function1 onValueChange$inlined;
    public final int steps$inlined;

    /**
     * Parameters arrive in the order slider takes them, so modifier2 through track map one to one
     * onto its leading arguments; updateInterval feeds the flags value and defaultFlags is passed
     * last as it is.
     */
    public LayoutLambda(Modifier modifier2, float value, Function1 onValueChange, float frameTimeMillis, int steps, float min, float animationFrameNanos, boolean colors, boolean activeTrackColor, boolean track, int updateInterval, int defaultFlags) {
        this.$this_touch = modifier2;
        this.$value = value;
        this.onValueChange$inlined = onValueChange;
        this.getFrameTimeMillis$inlined = frameTimeMillis;
        this.steps$inlined = steps;
        this.getMin$inlined = min;
        this.getAnimationFrameNanos$inlined = animationFrameNanos;
        this.$this_colors = colors;
        this.$this_activeTrackColor = activeTrackColor;
        this.$this_track = track;
        this.$updateInterval$inlined = updateInterval;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Only the Composer argument is used; the second is cast to Integer purely as a type check and
     * throws if it is anything else.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 before calling changed means an interval of 4 is passed as 5, while an odd
        // value such as 7 is passed as it is.
        int flags = ComposeUpdater.changed(this.$updateInterval$inlined | 1);
        DbUtil.slider(this.$this_touch, this.$value, this.onValueChange$inlined, this.getFrameTimeMillis$inlined, this.steps$inlined, this.getMin$inlined, this.getAnimationFrameNanos$inlined, this.$this_colors, this.$this_activeTrackColor, this.$this_track, composer, flags, this.defaultFlags);
        return Unit.a;
    }
}
