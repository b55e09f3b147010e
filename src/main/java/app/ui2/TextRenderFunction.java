/*
 * Stores the arguments for one CommunityQuestionCard call, title and body strings included, and
 * replays them when invoked with a Composer. onClick is forwarded rather than called here, and
 * there is no extra int after the composer. The second argument must be a Number or the cast
 * throws.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.community6.CommunityTopicUi;

import androidx.compose.ui.graphics.Shape;

import app.ui.compose.UiHelpers;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class TextRenderFunction implements Function2 {
    public final float alpha;
    public final int flags;
    public final boolean enabled;
    public final CommunityTopicUi source;
    public final Function1 onClick;
    public final String body;
    public final String title;
    public final Shape shape;
    public TextRenderFunction(String title, String body, CommunityTopicUi source, boolean enabled, Shape shape, float alpha, Function1 onClick, int flags) {
        this.title = title;
        this.body = body;
        this.source = source;
        this.enabled = enabled;
        this.shape = shape;
        this.alpha = alpha;
        this.onClick = onClick;
        this.flags = flags;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // Bit 0 of flags is set before updateChangedFlags; e.g. flags 8 become 9.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        UiHelpers.CommunityQuestionCard(title, body, source, enabled, shape, alpha, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
