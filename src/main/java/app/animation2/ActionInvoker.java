/*
 * Wraps a Function0 and tags it with an integer mode. invoke runs the wrapped action once and
 * returns Unit.INSTANCE. The mode only picks a branch, and every branch does the same work, except
 * that modes 6 and 7 first check the action for null.
 */
package app.animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {

    /**
     * Selects the branch in invoke. Values outside 0 to 12 fall to the default branch, which
     * behaves like the plain modes.
     */
    public final int mode;
    public final Function0 action;

    public ActionInvoker(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // With a null action, modes 6 and 7 return Unit.INSTANCE without calling anything. Every
        // other mode throws a NullPointerException at the invoke call.
        switch (this.mode) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 4: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 5: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 6: {
                Function0 functionZ = this.action;
                if (functionZ != null) {
                    functionZ.invoke();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Function0 functionZ = this.action;
                if (functionZ != null) {
                    functionZ.invoke();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 9: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 10: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 11: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 12: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
