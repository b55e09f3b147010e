/*
 * Stores the arguments for one LikeCommentsRow call and replays them when invoked with a Composer.
 * Both callbacks, onSelect and onDismiss, are forwarded rather than called here, and count and the
 * two booleans go through unchanged. The second argument must be a Number or the cast throws;
 * there is no extra int, only flags.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.community6.CommunityLikeUi;

import app.model2.ItemDescriptor;

import app.executor.AppUtilsKt;

import androidx.compose.ui.graphics.Shape;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class ChipRenderFunction implements Function2 {
    public final int count;
    public final int flags;
    public final boolean enabled;
    public final ItemDescriptor home;
    public final boolean checked;
    public final CommunityLikeUi state;
    public final Function1 onSelect;
    public final Modifier colors;
    public final Function1 onDismiss;
    public final Shape shape;
    public ChipRenderFunction(Modifier colors, int count, CommunityLikeUi state, ItemDescriptor home, boolean enabled, boolean checked, Function1 onSelect, Function1 onDismiss, Shape shape, int flags) {
        this.colors = colors;
        this.count = count;
        this.state = state;
        this.home = home;
        this.enabled = enabled;
        this.checked = checked;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.flags = flags;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // Bit 0 is forced on before the update; e.g. flags 10 become 11.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        AppUtilsKt.LikeCommentsRow(colors, count, state, home, enabled, checked, onSelect, onDismiss, shape, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
