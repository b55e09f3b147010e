/*
 * Adapts one stored content lambda into a two-argument composable callback. invoke casts its first
 * argument to the composer and ignores the second. It computes the changed flags with p_2.k(1) and
 * forwards lambda, composer and flags to the single UI function that variant selects. Every branch
 * returns Unit, so callers get no result beyond the side effect of composing.
 */
package app.compose.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch4.UiHelpers;
import app.executor.AppUtilsKt;
import app.item2.Analytics;
import app.ui.common.ComposeUtils;
import app.ui.common2.ActionKt;
import app.ui.compose2.UiUtilsKt;
import app.screens.ScreenComponentsKt;
import app.util.AppHelpers;
import app.util3.AwaitAllHelper;
import app.util5.AppUtils;
import state.StateHelpers;
import ra.b_2;
import x1.o_2;
import x1.p_2;

public final class ComposeWrapper implements Function2 {
    public final int variant;
    public final Function1 content;

    /**
     * The middle int is discarded; only variant and the lambda are kept.
     */
    public ComposeWrapper(Function1 function1, int unused, int variant) {
        this.variant = variant;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Computed once before the switch, so every branch passes the same flags whatever the
        // second invoke argument holds.
        int changed = p_2.k(1);
        o_2 composer = (o_2) obj;
        Function1 function1 = this.content;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                b_2.d(function1, composer, changed);
                return unit;
            case 1:
                // Written fully qualified because the simple name AppHelpers is already imported
                // from app.util and would resolve to that class.
                app.shared.AppHelpers.showScaffold(function1, composer, changed);
                return unit;
            case 2:
                Analytics.Panel(function1, composer, changed);
                return unit;
            case 3:
                AwaitAllHelper.Content(function1, composer, changed);
                return unit;
            case 4:
                AppUtilsKt.Screen(function1, composer, changed);
                return unit;
            case 5:
                // Fully qualified because the imported UiHelpers comes from app.dispatch4, which
                // case 13 uses.
                app.chat.list.UiHelpers.BackButton(function1, composer, changed);
                return unit;
            case 6:
                ComposeUtils.EmptyHistoryState(function1, composer, changed);
                return unit;
            case 7:
                AppUtils.ActionSurface(function1, composer, changed);
                return unit;
            case 8:
                AppHelpers.BottomSheetContainer(function1, composer, changed);
                return unit;
            case 9:
                StateHelpers.StateContent(function1, composer, changed);
                return unit;
            case 10:
                AppUtilsKt.ScreenWithFab(function1, composer, changed);
                return unit;
            case 11:
                AppUtils.CropConfirmationButtons(function1, composer, changed);
                return unit;
            case 12:
                UiUtilsKt.ScaffoldContent(function1, composer, changed);
                return unit;
            case 13:
                UiHelpers.wrapInSurface(function1, composer, changed);
                return unit;
            case 14:
                ActionKt.ActionContent(function1, composer, changed);
                return unit;
            case 15:
                app.tasks.AppUtils.TaskContent(function1, composer, changed);
                return unit;
            // Variant 16 and any unlisted value, including negatives, fall through to
            // ActionButton.
            default:
                ScreenComponentsKt.ActionButton(function1, composer, changed);
                return unit;
        }
    }
}
