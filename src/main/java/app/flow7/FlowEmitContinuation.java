/*
 * Continuation frame used when SwitchingCollector.j suspends. When resumed, it stores the result,
 * marks resultState and re-enters j with itself, so execution picks up from the point saved in
 * this frame.
 */
package app.flow7;

import app.coroutines4.SwitchingCollector;

public final class FlowEmitContinuation extends x90.c_2 {

    public final SwitchingCollector owner;
    public Object result;
    public int resultState;

    public FlowEmitContinuation(SwitchingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells j this is a resumption and not a first entry.
        resultState |= Integer.MIN_VALUE;
        SwitchingCollector collector = owner;
        return collector.j(null, this);
    }
}
