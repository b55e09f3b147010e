/*
 * Composable callback that draws SearchEmptyStates.DisabledOverlay with its two stored flags.
 */
package app.ui.edit;

import app.screen6.SearchEmptyStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUpdater;
import runtime.Composer;

public final class ActionRow implements Function2 {
    public final boolean enabled;
    public final boolean visible;

    /**
     * The kind argument is not stored; only enabled and visible are kept.
     */
    public ActionRow(int kind, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // Flags come from the constant 55, not from changed, which is only cast to Integer, so a
        // non-Integer argument throws ClassCastException.
        int changedFlags = ComposeUpdater.updateChangedFlags(55);
        SearchEmptyStates.DisabledOverlay(this.enabled, this.visible, c, changedFlags);
        return Unit.INSTANCE;
    }
}
