/*
 * Replays one of four list composables, chosen by mode, with the same stored list and item
 * callback. Mode 0 calls TabActionList, 1 calls ItemsColumn, 2 calls ProductRowListContent, and
 * any other value calls ProductRowListSection. The composer comes from the first invoke argument,
 * the second is not read, and every branch passes flags computed from the constant 1.
 */
package app.ui.compose2;

import kotlinx.collections.immutable.ImmutableList;
import app.codec2.AppUtils;
import app.dalmezo.AnimationRunner;
import app.ui.compose3.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import runtime.Composer;

public final class DispatchedContent implements Function2 {
    public final Function1 content;
    /**
     * Only 0, 1 and 2 have their own branch, so a mode of 5 draws ProductRowListSection just like
     * 3.
     */
    public final int mode;
    public final ImmutableList state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ComposeUpdater.updateChangedFlags(1);
                AppUtils.TabActionList(this.state, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ComposeUpdater.updateChangedFlags(1);
                UiUtilsKt.ItemsColumn(this.state, this.content, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = ComposeUpdater.updateChangedFlags(1);
                AnimationRunner.ProductRowListContent(this.state, this.content, composer3, changedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int changedFlags4 = ComposeUpdater.updateChangedFlags(1);
                UiHelpers.ProductRowListSection(this.state, this.content, composer4, changedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * The mode is taken from the second int parameter, not the first.
     */
    public DispatchedContent(int i, int i2, ImmutableList productRowList, Function1 function1) {
        this.mode = i2;
        this.state = productRowList;
        this.content = function1;
    }
}
