/*
 * Stores the arguments for one of two composables and re-emits it on invoke, with kind fixed by
 * the constructor used: the first constructor sets kind 0 and targets OtpInputField from
 * app.tasks, the second sets kind 1 and targets ErrorLogger.AppCard. The shared slots primary,
 * secondary and tertiary hold different callbacks per kind, so invoke must cast them back exactly
 * as the matching constructor stored them. Both branches set the low bit of changed before
 * updateChangedFlags.
 */
package app.ui.compose4;

import androidx.compose.ui.Modifier;

import app.tasks.AppUtils;

import logging.ErrorLogger;

import core.Function;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {

    public final String label;
    public final boolean enabled;
    public final boolean isError;
    public final boolean readOnly;
    /**
     * Kind 0 stores the Modifier here, kind 1 the onClick callback.
     */
    public final Object primary;
    public final Function1 secondary;
    /**
     * Kind 0 stores onValueChange here, kind 1 onDismiss; both are cast back in invoke.
     */
    public final Function tertiary;
    public final int changed;
    public final int kind;

    public CardContent(String label, boolean enabled, boolean readOnly, boolean isError, Modifier modifier, Function1 onCodeComplete, Function1 onValueChange, int changed) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.primary = modifier;
        this.secondary = onCodeComplete;
        this.tertiary = onValueChange;
        this.changed = changed;
    }

    public CardContent(String label, boolean enabled, boolean readOnly, boolean isError, Function1 onLongClick, Function0 onClick, Function0 onDismiss, int changed) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.secondary = onLongClick;
        this.primary = onClick;
        this.tertiary = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set kind, so the default branch is reached solely for kind 1.
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.primary;
                Function1 onValueChange = (Function1) this.tertiary;
                Composer it = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
                AppUtils.OtpInputField(this.label, this.enabled, this.readOnly, this.isError, modifier, this.secondary, onValueChange, it, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0) this.primary;
                Function0 onDismiss = (Function0) this.tertiary;
                Composer it1 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
                ErrorLogger.AppCard(this.label, this.enabled, this.readOnly, this.isError, this.secondary, onClick, onDismiss, it1, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
