/*
 * A coroutine body that reads the view model's current screen state. Only when that content is a
 * ChatMessageList does it dispatch a BucketMapFunction built from the content and delaySeconds.
 * create copies the step onto a new continuation, and invoke runs that copy from the start with
 * Unit. The body never suspends and returns Unit on both paths.
 */
package location;

import app.data.BucketMapFunction;

import app.dispatch4.AppHelpers;

import app.productui.ProductUiUtils;

import app.viewmodel.EventSink;

import coroutine3.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import state.ChatMessageList;
import state.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScanFlowStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double delaySeconds;
    public final UvPermissionViewModel viewModel;

    public ScanFlowStep(UvPermissionViewModel uvPermissionViewModel, double delaySeconds, Continuation continuation) {
        super(2, continuation);
        this.viewModel = uvPermissionViewModel;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanFlowStep(this.viewModel, this.delaySeconds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so separate runs never share coroutine state.
        return ((ScanFlowStep) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resume value carries a failure, before any state is read.
        AppHelpers.throwIfFailure(result);
        EventSink eventSink = this.viewModel;
        // The cast assumes the state is a ScreenState; any other type throws ClassCastException.
        ProductUiUtils productUiUtils = ((ScreenState) eventSink.currentState()).content;
        // For any other content type, including null, nothing is dispatched.
        if (productUiUtils instanceof ChatMessageList) {
            eventSink.dispatch(new BucketMapFunction(productUiUtils, this.delaySeconds, 1));
        }
        return Unit.INSTANCE;
    }
}
