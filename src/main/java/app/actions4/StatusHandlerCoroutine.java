/*
 * Suspend lambdas that act on a payload captured at construction and update the
 * ProductCaptureViewModel, with variant choosing how. Variant 0 handles a ProcessingState and
 * variant 1 handles a CloseSignal; a payload of any other type changes nothing. create copies the
 * variant, payload and view model onto a new instance bound to the given continuation. invoke runs
 * that copy's invokeSuspend with Unit, and no branch suspends.
 */
package app.actions4;

import core.CloseSignal;
import core.ProcessingState;
import crop.CloseDialogEvent;
import crop.ShowErrorEvent;
import app.dispatch4.AppHelpers;

import coroutine3.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import errors.InvalidBranchException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StatusHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * payload is typed Object because each variant expects a different type; the instanceof checks
     * below decide whether it is acted on.
     */
    public final Object payload;
    public final ProductCaptureViewModel viewModel;

    public StatusHandlerCoroutine(Object obj, ProductCaptureViewModel productCaptureViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.payload = obj;
        this.viewModel = productCaptureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                ProductCaptureViewModel productCaptureViewModel = this.viewModel;
                return new StatusHandlerCoroutine(this.payload, productCaptureViewModel, continuation2, 0);
            default:
                ProductCaptureViewModel productCaptureViewModel2 = this.viewModel;
                return new StatusHandlerCoroutine(this.payload, productCaptureViewModel2, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((StatusHandlerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StatusHandlerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                AppHelpers.throwIfFailure(obj);
                ProductCaptureViewModel productCaptureViewModel = this.viewModel;
                Object obj2 = this.payload;
                // For a null payload or one that is not a ProcessingState, variant 0 returns Unit
                // and leaves all state unchanged.
                if (obj2 instanceof ProcessingState) {
                    // submittingState becomes true before the ordinal is checked, so it stays true
                    // even when the branch throws; StateCheckCoroutine variant 2 reads this flag.
                    productCaptureViewModel.submittingState.setValue(Boolean.TRUE);
                    int ordinal = ((ProcessingState) obj2).ordinal();
                    // Ordinal 0 opens the dialog and ordinal 1 emits the error event; a constant
                    // at ordinal 2, for example, ends in InvalidBranchException.
                    if (ordinal == 0) {
                        productCaptureViewModel.dialogState.setValue(Boolean.TRUE);
                    } else if (ordinal != 1) {
                        throw new InvalidBranchException(0);
                    } else {
                        productCaptureViewModel.emitAction(ShowErrorEvent.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            default:
                AppHelpers.throwIfFailure(obj);
                ProductCaptureViewModel productCaptureViewModel2 = this.viewModel;
                Object obj3 = this.payload;
                // Only the CLOSE_PARENT constant closes the dialog; every other CloseSignal value
                // is ignored.
                if ((obj3 instanceof CloseSignal) && obj3 == CloseSignal.CLOSE_PARENT) {
                    productCaptureViewModel2.emitAction(CloseDialogEvent.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
