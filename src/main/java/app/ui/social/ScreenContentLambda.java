/*
 * Composable lambda that draws one fixed piece of UI chosen by kind. Kind 0 draws the forward
 * arrow icon, 1 draws ContentPlugin.Content, 2 draws the empty search response, and any other kind
 * draws ScreenLayout. Each call passes the composer and the flags from updateChangedFlags(1), then
 * returns Unit.
 */
package app.ui.social;

import app.productui.ProductUiUtils;
import app.runtime.ComposeUpdater;
import app.runtime.UiComposer;
import app.screen6.SearchEmptyStates;
import app.ui.components3.ContentPlugin;
import app.ui4.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;

    public ScreenContentLambda(int arity, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        // obj must be a UiComposer, otherwise the cast throws before any branch runs.
        UiComposer it = (UiComposer)obj;
        switch (kind) {
            case 0:
                ProductUiUtils.ArrowForwardIcon(ComposeUpdater.updateChangedFlags(1), it);
                return Unit.INSTANCE;
            case 1:
                ContentPlugin.Content(ComposeUpdater.updateChangedFlags(1), it);
                return Unit.INSTANCE;
            case 2:
                SearchEmptyStates.SearchEmptyResponse(ComposeUpdater.updateChangedFlags(1), it);
                return Unit.INSTANCE;
            default:
                UiHelpersKt.ScreenLayout(ComposeUpdater.updateChangedFlags(1), it);
                return Unit.INSTANCE;
        }
    }
}
