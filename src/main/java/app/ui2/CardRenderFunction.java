/*
 * Stores the eleven arguments of one QuestionLikeRow call and replays them with the Composer it is
 * invoked with. index is a boxed Integer passed through as is, null included, and onClick is
 * forwarded without being called here. The second argument must be a Number or the cast throws.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.community6.CommunityLikeUi;

import app.ui.common.ComposeUtils;

import androidx.compose.ui.text.TextStyle;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class CardRenderFunction implements Function2 {
    public final float alpha;
    public final Integer index;
    public final int flags;
    public final long duration;
    public final CommunityLikeUi items;
    public final TextStyle shape;
    public final CardConfig config;
    public final Modifier style;
    public final float elevation;
    public final Function1 onClick;
    public final int extra;
    public CardRenderFunction(Modifier style, Integer index, CommunityLikeUi items, CardConfig config, float elevation, TextStyle shape, long duration, float alpha, Function1 onClick, int flags, int extra) {
        this.style = style;
        this.index = index;
        this.items = items;
        this.config = config;
        this.elevation = elevation;
        this.shape = shape;
        this.duration = duration;
        this.alpha = alpha;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // Bit 0 of the stored flags is set before the update, e.g. 2 becomes 3; extra follows the
        // composer unchanged.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        ComposeUtils.QuestionLikeRow(style, index, items, config, elevation, shape, duration, alpha, onClick, composer, updatedFlags, extra);
        return Unit.INSTANCE;
    }
}
