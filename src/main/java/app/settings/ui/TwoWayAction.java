/*
 * A composable callback that hands two flags and an onChange callback to a ToggleContent function.
 * Kind 0 uses CoroutineHelpers and any other kind uses UiHelpers. Changed flags are recomputed
 * from 1 on each call rather than taken from invoke's argument.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineHelpers;
import app.runtime.Composer;
import app.runtime.ComposeUpdater;
import app.ui.compose.UiHelpers;

public final class TwoWayAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onChange;

    public TwoWayAction(int changed, int kind, Function1 onChange, boolean firstFlag, boolean secondFlag) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onChange = onChange;
    }

    Unit invokeUiHelpers(Composer composer) {
        int changed = ComposeUpdater.updateChangedFlags(1);
        UiHelpers.ToggleContent(firstFlag, secondFlag, onChange, composer, changed);
        return Unit.INSTANCE;
    }

    Unit invokeCoroutineHelpers(Composer composer) {
        int changed = ComposeUpdater.updateChangedFlags(1);
        CoroutineHelpers.ToggleContent(firstFlag, secondFlag, onChange, composer, changed);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Only kind 0 selects CoroutineHelpers; every other value, negatives included, draws
        // through UiHelpers.
        switch (kind) {
            case 0:
                return invokeCoroutineHelpers(composer);
            default:
                return invokeUiHelpers(composer);
        }
    }
}
