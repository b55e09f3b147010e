// R8-merged class under the short name app.util3.h_2: the base class of the mystery game's states
// (app.mystery IdleState, WinState, LoseState) that also holds kotlinx.coroutines.flow functions:
// V = launchIn, O = flowOn, d0 = stateIn, b0 = asStateFlow, I = distinctUntilChanged.
package app.util3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public abstract class h_2 {
    public static Job V(Flow flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static Flow O(Flow flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    public static StateFlow d0(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static StateFlow b0(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    public static Flow I(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
