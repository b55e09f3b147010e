/*
 * Replays one ErrorLogger.Chip call with the stored label, two colour longs, modifier and defaults
 * word, using the invoking Composer.
 */
package app.ui.compose4;

import androidx.compose.ui.Modifier;

import logging.ErrorLogger;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {

    public final String label;
    public final long color;
    public final long background;
    public final Modifier modifier;
    public final int defaults;

    /**
     * The changed argument is accepted but not stored; every invoke sends the fixed value 3073
     * through updateChangedFlags instead, whatever the caller passed.
     */
    public ChipContent(String label, long color, long background, Modifier modifier, int changed, int defaults) {
        this.label = label;
        this.color = color;
        this.background = background;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        int $changed = ComposeUpdater.updateChangedFlags(3073);
        ErrorLogger.Chip(this.label, this.color, this.background, this.modifier, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
