/*
 * Replays one ProgressIndicator call with the stored speed and duration and the Composer it is
 * invoked with; the second argument must be a Number or the cast throws.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.components2.UiComponents;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class WindRenderFunction implements Function2 {
    public final float speed;
    public final long duration;
    public WindRenderFunction(float speed, int flags, long duration) {
        this.speed = speed;
        this.duration = duration;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // The change flags are always built from the constant 1 here.
        int updatedFlags = ComposeUpdater.updateChangedFlags(1);
        UiComponents.ProgressIndicator(speed, duration, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
