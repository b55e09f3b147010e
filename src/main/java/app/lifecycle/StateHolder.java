/*
 * Holds a MutableStateFlow starting at ScreenState.INITIAL and a FlowSource built over that same
 * flow.
 */
package app.lifecycle;

import app.coroutines.Flow;
import app.coroutines.FlowSource;
import app.coroutines.MutableStateFlow;

import app.lifecycle2.ScreenState;

public final class StateHolder {

    public final MutableStateFlow state = Flow.of(ScreenState.INITIAL);
    public final FlowSource flow = new FlowSource(state);
}
