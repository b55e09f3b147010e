/*
 * A composable callback that forwards a boolean flag to one of four Content functions chosen by
 * kind. Each branch passes the flag, the composer and changed flags recomputed from 1, then
 * returns Unit. The changed argument given to invoke is not forwarded.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineHelpers;
import app.data.DbUtil;
import app.runtime.Composer;
import app.runtime.ComposeUpdater;
import app.ui.compose.UiHelpers;
import app.ui.compose2.UiUtilsKt;

public final class DispatchingAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final boolean flag;

    public DispatchingAction(int changed, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    Unit invokeUiUtils(Composer composer) {
        // The flags are rebuilt from 1 on every call rather than taken from invoke's argument.
        UiUtilsKt.Content(ComposeUpdater.updateChangedFlags(1), composer, flag);
        return Unit.INSTANCE;
    }

    Unit invokeCoroutineHelpers(Composer composer) {
        CoroutineHelpers.Content(ComposeUpdater.updateChangedFlags(1), composer, flag);
        return Unit.INSTANCE;
    }

    Unit invokeDbUtil(Composer composer) {
        DbUtil.Content(ComposeUpdater.updateChangedFlags(1), composer, flag);
        return Unit.INSTANCE;
    }

    Unit invokeUiHelpers(Composer composer) {
        UiHelpers.Content(ComposeUpdater.updateChangedFlags(1), composer, flag);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Kind 0 calls CoroutineHelpers, 1 calls DbUtil and 2 calls UiHelpers. Any other value,
        // negatives included, falls through to UiUtilsKt.
        switch (kind) {
            default:
                return this.invokeUiUtils(composer);
            case 0:
                return this.invokeCoroutineHelpers(composer);
            case 1:
                return this.invokeDbUtil(composer);
            case 2:
                return this.invokeUiHelpers(composer);
        }
    }
}
