/*
 * A coroutine body that, when enabled, nudges a LazyPagingItems: it calls refresh() if the items
 * are empty and retry() otherwise. Invoke builds a fresh instance through create with the given
 * Continuation and runs its invokeSuspend with Unit. Create copies enabled, state and variant into
 * that new instance. The three variants run identical steps, so the variant does not change the
 * outcome.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleSuspendLambda extends x90.i implements Function2 {

    /**
     * Copied unchanged into each instance that create makes; the branches below do the same work
     * for 0, 1 and any other value.
     */
    public final int variant;
    /**
     * When false, invokeSuspend returns Unit without touching the paging items.
     */
    public final boolean enabled;
    public final androidx.paging.compose.LazyPagingItems state;

    public ToggleSuspendLambda(boolean z, androidx.paging.compose.LazyPagingItems state, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.enabled = z;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The first argument must be an fd0.g0_2 and the second a Continuation, or the casts
        // throw.
        fd0.g0_2 coroutineScope = (fd0.g0_2) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (i) {
            case 0:
                return ((ToggleSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ToggleSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ToggleSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ToggleSuspendLambda(this.enabled, this.state, continuation, 0);
            case 1:
                return new ToggleSuspendLambda(this.enabled, this.state, continuation, 1);
            default:
                return new ToggleSuspendLambda(this.enabled, this.state, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        boolean z = this.enabled;
        androidx.paging.compose.LazyPagingItems state = this.state;
        // When enabled, calls f() if c() is 0 and g() otherwise.
        switch (i) {
            case 0:
                Object coroutineSingletons = w90.a_2.COROUTINE_SUSPENDED;
                s1.m2_2.S(obj);
                if (z) {
                    // An item count of 0 leads to refresh(), which reloads the paging data; any
                    // loaded items lead to retry() instead, which retries failed loads.
                    if (state.getItemCount() == 0) {
                        state.refresh();
                    } else {
                        state.retry();
                    }
                }
                break;
            case 1:
                Object coroutineSingletons2 = w90.a_2.COROUTINE_SUSPENDED;
                s1.m2_2.S(obj);
                if (z) {
                    if (state.getItemCount() == 0) {
                        state.refresh();
                    } else {
                        state.retry();
                    }
                }
                break;
            default:
                Object coroutineSingletons3 = w90.a_2.COROUTINE_SUSPENDED;
                s1.m2_2.S(obj);
                if (z) {
                    if (state.getItemCount() == 0) {
                        state.refresh();
                    } else {
                        state.retry();
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
