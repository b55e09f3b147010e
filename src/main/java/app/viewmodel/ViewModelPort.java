/*
 * The view-model contract: it takes user actions and view effects, registers observers, and
 * exposes an event flow and a state flow.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface ViewModelPort {
    void dispatch(Object userAction);

    void send(Object viewEffect);

    void observe(Function1 observer);

    Flow getEvents();

    StateFlow getState();
}
