/*
 * Callback that, when invoked, builds a ProductLoadAction for the controller and passes it along
 * with the coroutine scope to a_2.I. Mode 0 builds the action with variant 1, and any other mode
 * uses variant 2. The result is always Unit.
 */
package app.presenter;

import a20.a_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import product.ProductLoadAction;

public final class ScreenActions implements Function0 {

    public final SwipeController controller;

    public final CoroutineScope scope;

    // selects which load is launched
    public final int mode;

    public ScreenActions(CoroutineScope scope, SwipeController controller, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.controller = controller;
    }

    public Object invoke() {
        switch (this.mode) {
            case 0:
                ProductLoadAction loadAction = new ProductLoadAction(this.controller, null, 1);
                // The two nulls and the trailing 3 are the same in both branches, so only the
                // action's variant differs between modes.
                a_2.I(this.scope, null, null, loadAction, 3);
                return Unit.INSTANCE;
            default:
                ProductLoadAction loadAction2 = new ProductLoadAction(this.controller, null, 2);
                a_2.I(this.scope, null, null, loadAction2, 3);
                return Unit.INSTANCE;
        }
    }
}
