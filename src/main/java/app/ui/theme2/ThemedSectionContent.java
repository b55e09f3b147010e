/*
 * Composable callback that redraws a toggle with the captured enabled state, toggle handler and
 * change flags: kind 0 uses AbstractUntypedDecoder.renderToggleAction, and any other kind uses
 * ErrorLogger.ThemeToggle.
 */
package app.ui.theme2;

import app.productui2.AbstractUntypedDecoder;

import helpers.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUpdater;
import runtime.Composer;

public final class ThemedSectionContent implements Function2 {
    public final boolean enabled;
    public final Function1 onToggle;
    public final int changedFlags;
    public final int kind;

    public ThemedSectionContent(boolean enabled, Function1 onToggle, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // The lowest bit is ORed into the stored flags before updateChangedFlags in both
                // branches; the incoming changed value is only cast and is not otherwise used.
                AbstractUntypedDecoder.renderToggleAction(ComposeUpdater.updateChangedFlags(this.changedFlags | 1), this.onToggle, c, this.enabled);
                break;
            default:
                ErrorLogger.ThemeToggle(ComposeUpdater.updateChangedFlags(this.changedFlags | 1), this.onToggle, c, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
