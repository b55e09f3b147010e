/*
 * Stores the arguments for MessageRowWithActions and replays them when invoked with a Composer and
 * a boxed int. kind sends 0 to renderPrimary and any other value to renderSecondary; both pass the
 * same fields, forward the three callbacks without calling them and put extra after the composer.
 * The second argument must be a Number, since it is unboxed first.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.community6.CommunityMessageUi;

import app.ui.compose2.UiUtilsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class ToggleRenderFunction implements Function2 {
    public final int flags;
    public final int extra;
    public final Modifier style;
    public final Function1 onSelect;
    public final CommunityMessageUi items;
    public final boolean either;
    public final Function1 onDismiss;
    public final Function1 onClick;
    public final int kind;

    public ToggleRenderFunction(Modifier style, CommunityMessageUi items, boolean either, Function1 onSelect, Function1 onDismiss, Function1 onClick, int flags, int extra, int kind) {
        this.kind = kind;
        this.style = style;
        this.items = items;
        this.either = either;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    public Object invoke(Object input, Object current) {
        // Only kind 0 takes renderPrimary; every other value, negatives included, takes
        // renderSecondary.
        switch (kind) {
            case 0:
                return renderPrimary((Composer) input, ((Number) current).intValue());
            default:
                return renderSecondary((Composer) input, ((Number) current).intValue());
        }
    }

    private Object renderPrimary(Composer composer, int changed) {
        // Bit 0 of flags is set before the update; e.g. flags 12 become 13.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        UiUtilsKt.MessageRowWithActions(style, items, either, onSelect, onDismiss, onClick, composer, updatedFlags, extra);
        return Unit.INSTANCE;
    }

    private Object renderSecondary(Composer composer, int changed) {
        // Applies the same flag adjustment, so both paths hand MessageRowWithActions identical
        // values.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        UiUtilsKt.MessageRowWithActions(style, items, either, onSelect, onDismiss, onClick, composer, updatedFlags, extra);
        return Unit.INSTANCE;
    }
}
