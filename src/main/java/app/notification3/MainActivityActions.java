/*
 * Two-argument function that renders one of MainActivity's composable pieces. Kind 0 calls
 * ScreenContent and any other kind calls OverlayContent. Both receive the given composer and the
 * flags from updateChangedFlags(1), and the call returns Unit.
 */
package app.notification3;

import app.runtime.ComposeUpdater;
import app.runtime.UiComposer;

import com.cyridex.cosmetics.presentation.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityActions implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public MainActivityActions(MainActivity activity, int arity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        // obj must be a UiComposer, otherwise the cast throws before either branch runs.
        UiComposer composer = (UiComposer)obj;
        int stableFlags = MainActivity.stableFlags;
        switch (kind) {
            case 0:
                activity.ScreenContent(ComposeUpdater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                activity.OverlayContent(ComposeUpdater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
