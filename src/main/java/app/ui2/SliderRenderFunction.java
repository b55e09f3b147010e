/*
 * Stores the arguments for MessageBubble, including a long shape value, and replays them when
 * invoked with a Composer and a boxed int. kind routes 0 to renderPrimary and all other values to
 * renderSecondary; both pass the same fields, with onChange forwarded rather than called. The
 * second argument must be a Number, since it is unboxed first.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.content2.MessageId;

import app.community6.ComponentStyle;

import app.text2.TextSource;

import app.ui.compose2.UiUtilsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class SliderRenderFunction implements Function2 {
    public final MessageId colors;
    public final int flags;
    public final ComponentStyle style;
    public final TextSource source;
    public final boolean enabled;
    public final long shape;
    public final Function1 onChange;
    public final int kind;
    public SliderRenderFunction(MessageId colors, ComponentStyle style, TextSource source, boolean enabled, long shape, Function1 onChange, int flags, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.style = style;
        this.source = source;
        this.enabled = enabled;
        this.shape = shape;
        this.onChange = onChange;
        this.flags = flags;
    }

    public Object invoke(Object input, Object current) {
        // Only 0 picks renderPrimary; 1, -1 or any other kind goes to renderSecondary.
        switch (this.kind) {
            case 0:
                return renderPrimary((Composer) input, ((Number) current).intValue());
            default:
                return renderSecondary((Composer) input, ((Number) current).intValue());
        }
    }

    private Object renderPrimary(Composer composer, int changed) {
        // Bit 0 is forced on before updateChangedFlags; e.g. flags 2 become 3.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        UiUtilsKt.MessageBubble(colors, style, source, enabled, shape, onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    private Object renderSecondary(Composer composer, int changed) {
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        UiUtilsKt.MessageBubble(colors, style, source, enabled, shape, onChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
