/*
 * Replays a TextLabel call with a fresh Composer, using a stored label, start and end times in
 * milliseconds, and flags. invoke sets the lowest bit of the flags and converts them through
 * changedFlags before the call.
 */
package app.styles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.UiHelpers;

import runtime.Composer;
import runtime.ComposeUpdater;

public final class TextStyleInvoker implements Function2 {
    public final int $$changed;
    public final String label;
    public final long startMillis;
    public final long endMillis;

    public TextStyleInvoker(String label, long startMillis, long endMillis, int flags) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.$$changed = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // OR with 1 sets the lowest bit, e.g. 4 becomes 5, before ComposeUpdater.changedFlags
        // converts it.
        int flags = ComposeUpdater.changedFlags($$changed | 1);
        UiHelpers.TextLabel(label, startMillis, endMillis, composer, flags);
        return Unit.INSTANCE;
    }
}
