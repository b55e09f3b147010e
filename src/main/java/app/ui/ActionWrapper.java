/*
 * Wraps a no-argument function as a Disposable, so disposing it runs that function. The kind tag
 * does not change the outcome, because each branch invokes the action once.
 */
package app.ui;

import runtime.Disposable;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Disposable {
    public final Function0 action;
    public final int kind;

    public ActionWrapper(Function0 action, int kind) {
        super();
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void dispose() {
        switch(this.kind) {
        case 0: {
            this.action.invoke();
            return;
        }
        default: {
            this.action.invoke();
        }
        }
    }
}
