/*
 * Suspend lambda with two bodies selected by index, each running against the owning view model.
 * create copies the owner and index into a new instance bound to the given continuation. invoke
 * builds such a copy and runs its body with Unit. Neither body suspends; each checks its resumed
 * result through throwIfFailure first. Body 0 writes into the saved-state handle and body 1 sends
 * a screen event.
 */
package app.coroutines4;

import app.dispatch4.AppHelpers;
import app.screen4.ScreenLambda;

import kotlin.coroutines.Continuation;

import coroutine3.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CategoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final SubmitProductCategoryViewModel owner;

    public CategoryLoader(SubmitProductCategoryViewModel owner, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.owner = owner;
    }

    @Override // coroutine3.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeping the index means the copy runs the same body as this instance.
        switch (this.index) {
            case 0:
                return new CategoryLoader(this.owner, continuation, 0);
            default:
                return new CategoryLoader(this.owner, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // Each invocation runs on a fresh copy, so one run's state never leaks into
                // another.
                return ((CategoryLoader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CategoryLoader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // coroutine3.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.index;
        SubmitProductCategoryViewModel owner = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                // Under the key PRODUCT_CATEGORY_PARENT_ID it stores productName, and under
                // PRODUCT_CATEGORY_PARENT_NAME it stores productBarcode.
                owner.savedStateHandle.set("PRODUCT_CATEGORY_PARENT_ID", owner.productName);
                owner.savedStateHandle.set("PRODUCT_CATEGORY_PARENT_NAME", owner.productBarcode);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                // Sends a ScreenLambda built with 7 through the owner's sendEvent.
                owner.sendEvent(new ScreenLambda(7));
                return Unit.INSTANCE;
        }
    }
}
