/*
 * Restart callback that calls DbUtil.starRating again with six captured values, the Composer it
 * receives, and flags derived from the captured updateInterval.
 */
package app.rating;

import app.function.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util3.DbUtil;

import app.runtime.Composer;
import app.runtime.ComposeUpdater;

public final class ParamsLambda implements Function2 {
    public final float $sensitivity;
    public final int $speed;
    public final boolean $this_detectSwipeGestures;
    public final boolean $this_gesture;
    public final Action $this_detectDragAndGesture;
    public final Action $this_detectDragAndSwipe;
    public final int $updateInterval$inlined;

    /**
     * Constructor order matches starRating's leading parameters, so sensitivity through
     * detectDragAndSwipe are forwarded in the same sequence.
     */
    public ParamsLambda(float sensitivity, int speed, boolean detectSwipeGestures, boolean gesture, Action detectDragAndGesture, Action detectDragAndSwipe, int updateInterval) {
        this.$sensitivity = sensitivity;
        this.$speed = speed;
        this.$this_detectSwipeGestures = detectSwipeGestures;
        this.$this_gesture = gesture;
        this.$this_detectDragAndGesture = detectDragAndGesture;
        this.$this_detectDragAndSwipe = detectDragAndSwipe;
        this.$updateInterval$inlined = updateInterval;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from updateInterval with bit 0 forced on, so 0 becomes 1 and 6 becomes 7
        // before changed sees it; the Integer argument is only type-checked.
        DbUtil.starRating(this.$sensitivity, this.$speed, this.$this_detectSwipeGestures, this.$this_gesture, this.$this_detectDragAndGesture, this.$this_detectDragAndSwipe, composer, ComposeUpdater.changed(this.$updateInterval$inlined | 1));
        return Unit.a;
    }
}
