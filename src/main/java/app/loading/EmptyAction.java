/*
 * Action whose perform does nothing, for places that require an Action.
 */
package app.loading;

import app.ui.common2.Action;

public final class EmptyAction implements Action {
    public EmptyAction() {
    }

    @Override
    public final void perform() {
    }
}
