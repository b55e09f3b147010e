/*
 * Update function that returns a copy of a HistoryScreenState with the stored Loaded value passed
 * in the config position. Both branches pass the same fixed arguments, so kind has no effect on
 * the result.
 */
package app.ingredient.state;

import history.Loaded;

import kotlin.jvm.functions.Function1;

import productHistory.HistoryScreenState;

public final class ConfigMapper implements Function1 {
    public final int kind;
    public final Loaded config;

    public ConfigMapper(Loaded loaded, int kind) {
        this.kind = kind;
        this.config = loaded;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                HistoryScreenState screen = (HistoryScreenState) state;
                // The input state must be a HistoryScreenState, otherwise the cast throws
                // ClassCastException.
                return HistoryScreenState.copy$default(screen, false, null, this.config, false, false, 27);
            default:
                HistoryScreenState screen2 = (HistoryScreenState) state;
                return HistoryScreenState.copy$default(screen2, false, null, this.config, false, false, 27);
        }
    }
}
