/*
 * Resume frame for ApiService.fetchSubscriptions. It saves the incoming value, sets the sign bit
 * of its label while keeping the lower bits, and calls fetchSubscriptions again with itself.
 */
package network;

import app.network3.ApiService;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSubscriptionsContinuation extends ContinuationImpl {

    public final ApiService owner;

    public Object result;
    public int label;

    public FetchSubscriptionsContinuation(ApiService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;

        final Object response = owner.fetchSubscriptions(this);

        // The suspension marker goes back as is; any other value is the finished response, boxed
        // in core.Result.
        if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return response;
        }

        return new Result(response);
    }
}
