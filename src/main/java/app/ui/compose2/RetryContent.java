/*
 * Captures the arguments of one AppUtils.ToggleChip call (a boolean, an int, a long and a
 * callback) and replays them with the composer from invoke's first argument; the second argument
 * is not read.
 */
package app.ui.compose2;

import app.codec2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import runtime.Composer;

public final class RetryContent implements Function2 {
    public final Function0 content;
    public final boolean state;
    public final int style;
    public final long title;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags come from the constant 1 rather than from obj2, so the caller's changed value is
        // not passed on.
        int changedFlags = ComposeUpdater.updateChangedFlags(1);
        AppUtils.ToggleChip(this.state, this.style, this.title, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public RetryContent(boolean z, int i, long j, Function0 function0, int i2) {
        this.state = z;
        this.style = i;
        this.title = j;
        this.content = function0;
    }
}
