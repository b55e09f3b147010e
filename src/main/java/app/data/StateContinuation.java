/*
 * Holds the state of a suspended SkinCareUtils.deleteAll call; invokeSuspend stores the resumed
 * value and re-enters deleteAll with this object, passing null for its other argument.
 */
package app.data;

import app.util4.SkinCareUtils;

public final class StateContinuation extends x90.c_2 {
    public int labelBits;
    public Object result;
    public ProductDao owner;

    public StateContinuation(final kotlin.coroutines.Continuation continuation1) {
        super(continuation1);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Marks the call as a resumption of the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return SkinCareUtils.deleteAll(null, this);
    }
}
