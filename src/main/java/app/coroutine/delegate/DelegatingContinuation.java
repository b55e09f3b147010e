/*
 * Resumes a paused getSafeScore call on the held MultiTypeHolder. Each resume stores the incoming
 * value, flags the label and calls getSafeScore again with this frame as its continuation, so the
 * callee can continue from its saved state.
 */
package app.coroutine.delegate;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.util2.MultiTypeHolder;

public final class DelegatingContinuation extends ContinuationImpl {

    public final MultiTypeHolder delegate;

    public Object result;
    public int label;

    public DelegatingContinuation(MultiTypeHolder delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed and leaves the lower state bits
        // untouched.
        label = label | Integer.MIN_VALUE;

        final Object safeScore = delegate.getSafeScore(this);

        // A suspension marker is returned as is; only a finished value gets wrapped in
        // kotlin.Result.
        if (safeScore == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return safeScore;
        }

        return new Result<>(safeScore);
    }
}
