/*
 * Action that sets a ConsentStore's shared state cell to ObtainState.OBTAINED. It loops on
 * compareAndSet until no other writer has changed the value between its read and the swap.
 */
package app.loading;

import app.ui.common2.Action;

import app.consent.ObtainState;

import app.coroutines.StateCell;

public final class StateObtainer implements Action {
    public final ConsentStore owner;

    public StateObtainer(ConsentStore consentStore) {
        this.owner = consentStore;
    }

    @Override
    public final void perform() {
        Object value, updated;
        StateCell stateFlow = owner.state;
        // Retry until the state is atomically switched to OBTAINED.
        do {
            value = stateFlow.getValue();
            ObtainState currentState = (ObtainState) value;
            updated = ObtainState.OBTAINED;
        } while (!stateFlow.compareAndSet(value, updated));
    }
}
