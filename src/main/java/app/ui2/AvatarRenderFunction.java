/*
 * Stores the arguments for one QuestionCard call and replays them when invoked with a Composer and
 * a boxed int. The int must be a Number or the cast throws before anything is drawn; the fields go
 * to QuestionCard in constructor order, with flags adjusted and extra passed unchanged.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import app.screens.ScreenComponentsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class AvatarRenderFunction implements Function2 {
    public final String subtitle;
    public final float size;
    public final Modifier borderWidth;
    public final int flags;
    public final String widthPx;
    public final int extra;
    public final Shape shape;
    public final boolean enabled;
    public AvatarRenderFunction(Modifier borderWidth, String widthPx, String subtitle, boolean enabled, float size, Shape shape, int flags, int extra) {
        this.borderWidth = borderWidth;
        this.widthPx = widthPx;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.size = size;
        this.shape = shape;
        this.flags = flags;
        this.extra = extra;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // OR-ing 1 sets bit 0 before the update; e.g. stored flags 6 become 7, while 7 stays 7.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        ScreenComponentsKt.QuestionCard(borderWidth, widthPx, subtitle, enabled, size, shape, composer, updatedFlags, extra);
        return Unit.INSTANCE;
    }
}
