/*
 * Stores the arguments for one MessageStatusIcon call and replays them with the Composer it is
 * invoked with; the second argument must be a Number or the cast throws.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.community6.ComponentStyle;

import app.ui.compose2.UiUtilsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

public final class SwitchRenderFunction implements Function2 {
    public final boolean checked;
    public final int flags;
    public final int width;
    public final ComponentStyle contentPadding;
    public SwitchRenderFunction(ComponentStyle contentPadding, boolean checked, int width, int flags) {
        this.contentPadding = contentPadding;
        this.checked = checked;
        this.width = width;
        this.flags = flags;
    }

    public Object invoke(Object input, Object current) {
        Composer composer = (Composer) input;
        ((Number) current).intValue();
        // flags | 1 sets bit 0 before the update; e.g. flags 4 become 5, flags 5 stay 5.
        int updatedFlags = ComposeUpdater.updateChangedFlags(flags | 1);
        UiUtilsKt.MessageStatusIcon(contentPadding, checked, width, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
