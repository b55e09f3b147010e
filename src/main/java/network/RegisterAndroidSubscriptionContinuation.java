/*
 * Continuation used to resume ApiService.registerAndroidSubscription. On resume it records the
 * value, flags the label while keeping the lower bits, and calls registerAndroidSubscription again
 * with itself as the continuation.
 */
package network;

import app.network3.ApiService;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterAndroidSubscriptionContinuation extends ContinuationImpl {

    public final ApiService owner;

    public Object result;
    public int label;

    public RegisterAndroidSubscriptionContinuation(ApiService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;

        final Object response = owner.registerAndroidSubscription(null, this);

        // A renewed pause hands back the marker as is; a completed registration response is
        // wrapped in core.Result.
        if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return response;
        }

        return new Result(response);
    }
}
