/*
 * Stores the arguments for one CommunityTopicCard call and replays them when invoked with a
 * Composer. The card shape, packed long color and float values go through unchanged, as does
 * onClick, which is forwarded rather than called here. The second argument must be a Number or the
 * cast throws.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.community6.CommunityTopicUi;

import androidx.compose.ui.graphics.Shape;

import app.ui.components2.UiComponents;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class CarouselRenderFunction implements Function2 {
    public final float alpha;
    public final float duration;
    public final int flags;
    public final float width;
    public final boolean enabled;
    public final CommunityTopicUi style;
    public final Function1 onClick;
    public final Modifier shape;
    public final Shape cardShape;
    public final long color;
    public final int extra;
    public CarouselRenderFunction(Modifier shape, CommunityTopicUi style, boolean enabled, float width, float duration, long color, float alpha, Shape cardShape, Function1 onClick, int flags, int extra) {
        this.shape = shape;
        this.style = style;
        this.enabled = enabled;
        this.width = width;
        this.duration = duration;
        this.color = color;
        this.alpha = alpha;
        this.cardShape = cardShape;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // Bit 0 of flags is set before updateChangedFlags; e.g. flags 4 become 5, while extra is
        // passed after the composer as stored.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        UiComponents.CommunityTopicCard(shape, style, enabled, width, duration, color, alpha, cardShape, onClick, composer, updatedFlags, extra);
        return Unit.INSTANCE;
    }
}
