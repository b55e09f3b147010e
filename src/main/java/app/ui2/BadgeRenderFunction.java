/*
 * Stores the arguments for one CommunityImage call and replays them with the Composer it is
 * invoked with. The second argument must be a Number or the cast throws; the stroke, sizes, shape
 * and extra go through unchanged, while flags get bit 0 set.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.Stroke;

import androidx.compose.ui.graphics.Shape;

import app.screens.ScreenComponentsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class BadgeRenderFunction implements Function2 {
    public final float width;
    public final int flags;
    public final int extra;
    public final Shape shape;
    public final boolean enabled;
    public final float elevation;
    public final Stroke action;
    public BadgeRenderFunction(Stroke action, float width, boolean enabled, Shape shape, float elevation, int flags, int extra) {
        this.action = action;
        this.width = width;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
        this.extra = extra;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // flags | 1 forces bit 0 on; e.g. flags 0 become 1 before updateChangedFlags runs.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        ScreenComponentsKt.CommunityImage(action, width, enabled, shape, elevation, composer, updatedFlags, extra);
        return Unit.INSTANCE;
    }
}
