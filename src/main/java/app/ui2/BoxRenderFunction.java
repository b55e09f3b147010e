/*
 * Stores the arguments for one LikeButton call, keeping the color as a packed long, and replays
 * them when invoked with a Composer. The second argument must be a Number or the cast throws;
 * there is no extra int here, only the flags with bit 0 set.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.community6.CommunityLikeUi;

import androidx.compose.ui.Alignment;

import app.ui.common.ComposeUtils;

import androidx.compose.ui.text.TextStyle;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class BoxRenderFunction implements Function2 {
    public final float borderWidth;
    public final long color;
    public final int flags;
    public final float elevation;
    public final CommunityLikeUi stroke;
    public final TextStyle width;
    public final Alignment.Horizontal brush;
    public BoxRenderFunction(CommunityLikeUi stroke, float elevation, TextStyle width, long color, float borderWidth, Alignment.Horizontal brush, int flags) {
        this.stroke = stroke;
        this.elevation = elevation;
        this.width = width;
        this.color = color;
        this.borderWidth = borderWidth;
        this.brush = brush;
        this.flags = flags;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // Only bit 0 is forced; e.g. flags 8 become 9, and the other bits pass through to
        // updateChangedFlags.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        ComposeUtils.LikeButton(stroke, elevation, width, color, borderWidth, brush, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
