package coroutine3;

import kotlin.coroutines.Continuation;

/**
 * The continuation frame base under the name the banner loaders' Java frames use: the same frame as
 * coroutine3.ContinuationImpl (a stdlib BaseContinuationImpl), so it chains with compiler frames.
 */
public abstract class SuspendContinuation extends ContinuationImpl {
    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
}
