/*
 * A no-argument action that, when invoked, first passes a new GameControls(true) to the stored
 * callback and then launches a ProductRequest on the stored scope. The two modes differ only in
 * the last ProductRequest argument: mode 0 passes 3 and every other mode passes 4. The
 * SwipeController is handed to the request in both modes.
 */
package animatedcontent;

import app.presenter.SwipeController;
import app.product2.ProductRequest;
import controls.GameControls;
import coroutines.CoroutineHelpers;
import coroutinescope.ViewModelOwnerDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenSheetAction implements Function0 {
    public final int mode;
    public final Function1 mysteryBoxTheme3;
    public final ViewModelOwnerDispatcher scope;
    public final SwipeController updateEducationScreenPlugin;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The callback runs before launch is called, so anything it does with the controls
                // happens before the request is handed to the scope.
                GameControls gameControls = new GameControls(true);
                this.mysteryBoxTheme3.invoke(gameControls);
                ProductRequest productRequest = new ProductRequest(this.updateEducationScreenPlugin, null, 3);
                // Only the scope and the request vary here; the two nulls and the trailing 3 are
                // the same in both modes.
                CoroutineHelpers.launch(this.scope, null, null, productRequest, 3);
                return Unit.INSTANCE;
            default:
                GameControls gameControls2 = new GameControls(true);
                this.mysteryBoxTheme3.invoke(gameControls2);
                ProductRequest productRequest2 = new ProductRequest(this.updateEducationScreenPlugin, null, 4);
                CoroutineHelpers.launch(this.scope, null, null, productRequest2, 3);
                return Unit.INSTANCE;
        }
    }

    public OpenSheetAction(Function1 function1, ViewModelOwnerDispatcher viewModelOwnerDispatcher, SwipeController swipeController, int i) {
        this.mode = i;
        this.mysteryBoxTheme3 = function1;
        this.scope = viewModelOwnerDispatcher;
        this.updateEducationScreenPlugin = swipeController;
    }
}
