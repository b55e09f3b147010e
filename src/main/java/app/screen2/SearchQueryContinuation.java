/*
 * Continuation frame for ActionHandler2.updateItems: on resume it stores the value, sets the high
 * bit of labelState and calls updateItems on owner with null and itself, so the same frame, with
 * its source, terms and pageCache fields, is handed back.
 */
package app.screen2;

import kotlinx.collections.immutable.ImmutableList;
import java.util.List;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SearchQueryContinuation extends ContinuationImpl {
    public final ActionHandler2 owner;
    public ActionHandler2 source;
    public List terms;
    public ImmutableList pageCache;
    public int labelState;
    public Object result;

    public SearchQueryContinuation(ActionHandler2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return owner.updateItems(null, this);
    }
}
