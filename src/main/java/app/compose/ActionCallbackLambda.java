/*
 * Composable lambda that takes a Composer and an Integer and renders one of two message
 * composables with the captured modifier, label, enabled flag and click callback. The variant
 * field picks which one, and both branches return Unit.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.shared.AppHelpers;
import app.executor.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUpdater;

public final class ActionCallbackLambda implements Function2
{
    /**
     * 0 selects AppHelpers.showMessageBanner; any other value, such as 1 or -1, selects
     * AppUtilsKt.AnimatedMessage.
     */
    public final int variant;
    public final Modifier state;
    public final String label;
    public final boolean enabled;
    public final Function1 onClick;
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // The Integer argument is only null- and type-checked; the changed value passed on
                // is computed from the constant 1 instead.
                AppUtilsKt.AnimatedMessage(this.state, this.label, this.enabled, this.onClick, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                AppHelpers.showMessageBanner(this.state, this.label, this.enabled, this.onClick, composer2, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
    
    public ActionCallbackLambda(final Modifier state, final String label, final boolean enabled, final Function1 onClick, final int n, final int variant) {
        this.variant = variant;
        this.state = state;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
