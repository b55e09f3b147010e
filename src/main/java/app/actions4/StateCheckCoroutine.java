/*
 * Suspend lambdas that check view-model state and emit ShowErrorEvent or NavigateBackEvent when a
 * check fails, with variant choosing the check. create copies the variant and view model onto a
 * new instance bound to the given continuation, and invoke runs that copy's invokeSuspend with
 * Unit. No branch suspends, so each run finishes at once and returns Unit. Variant 1 reads and
 * then resets loadingState, while variant 2 only reads submittingState, which
 * StatusHandlerCoroutine sets to true.
 */
package app.actions4;

import crop.NavigateBackEvent;
import crop.ShowErrorEvent;
import app.dispatch4.AppHelpers;

import coroutine3.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import product2.NamedModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import state.MutableStateHolder;

public final class StateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final ProductCaptureViewModel viewModel;

    /**
     * The arity 2 given to super matches the scope and continuation pair that invoke receives.
     */
    public StateCheckCoroutine(ProductCaptureViewModel productCaptureViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.viewModel = productCaptureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The new instance keeps this variant, so a lambda built for one check always runs that
        // same check.
        switch (this.variant) {
            case 0:
                return new StateCheckCoroutine(this.viewModel, continuation2, 0);
            case 1:
                return new StateCheckCoroutine(this.viewModel, continuation2, 1);
            default:
                return new StateCheckCoroutine(this.viewModel, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first argument must be a CoroutineScope and the second a Continuation, or
                // the cast fails; the scope itself is not kept.
                return ((StateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // Each branch passes the resume value to AppHelpers.throwIfFailure before it
                // touches the view model.
                AppHelpers.throwIfFailure(obj);
                // The app navigates back only when the crop type is a NamedModel; for any other
                // type, or null, nothing is emitted.
                if (this.viewModel.imageCropType instanceof NamedModel) {
                    this.viewModel.emitAction(NavigateBackEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                ProductCaptureViewModel productCaptureViewModel = this.viewModel;
                AppHelpers.throwIfFailure(obj);
                MutableStateHolder mutableStateHolder = productCaptureViewModel.loadingState;
                // The error is emitted when loading reads false at the moment of the check; a null
                // value here fails on unboxing.
                if (!((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    productCaptureViewModel.emitAction(ShowErrorEvent.INSTANCE);
                }
                // loadingState is cleared whether or not the error was emitted, so a second run
                // with no new true value emits the error again.
                mutableStateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ProductCaptureViewModel productCaptureViewModel2 = this.viewModel;
                AppHelpers.throwIfFailure(obj);
                // Unlike variant 1, this leaves submittingState as it is, so once
                // StatusHandlerCoroutine has set it true this check stays silent.
                if (!((Boolean) productCaptureViewModel2.submittingState.getValue()).booleanValue()) {
                    productCaptureViewModel2.emitAction(ShowErrorEvent.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
