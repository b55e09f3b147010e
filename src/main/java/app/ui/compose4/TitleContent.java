/*
 * Replays one ErrorLogger.Title call with the stored colour and modifier, using the Composer
 * passed to invoke; the second argument is unboxed and dropped.
 */
package app.ui.compose4;

import androidx.compose.ui.Modifier;

import logging.ErrorLogger;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {

    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public TitleContent(long color, Modifier modifier, int changed, int defaults) {
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Bit 0 is set on changed before conversion, so 0 goes out as 1; defaults passes
        // unchanged.
        int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
        ErrorLogger.Title(this.color, this.modifier, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
