/*
 * Replays one UiUtilsKt.SendButton call with the stored icon resource id, three colour longs,
 * enabled flag and click callback.
 */
package app.ui.compose4;

import app.ui.compose2.UiUtilsKt;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {

    public final long color;
    public final long background;
    public final long border;
    public final Function0 onClick;
    public final int iconRes;
    public final boolean enabled;
    public final int changed;

    public SwitchContent(int iconRes, long color, boolean enabled, long background, long border, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.color = color;
        this.enabled = enabled;
        this.background = background;
        this.border = border;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unlike the sibling content classes, the second argument is never unboxed here and the
        // parameter named changed goes unused; this.changed supplies the flag word with bit 0 set.
        int $force = ComposeUpdater.updateChangedFlags(this.changed | 1);
        UiUtilsKt.SendButton(this.iconRes, this.color, this.enabled, this.background, this.border, this.onClick, (Composer) composer, $force);
        return Unit.INSTANCE;
    }
}
