/*
 * A suspend lambda that takes a coroutine scope and runs one of three state updates on a
 * ScanViewModel, chosen by index. invoke builds a fresh copy through create with the given
 * completion and runs that copy's invokeSuspend with Unit, so each run gets its own instance. No
 * branch suspends: each one updates state at once and returns Unit.
 */
package app.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.m2_2;

import app.di.modules2.ModuleBindingLambda;

import recognition.text.CameraType;

public final class EventSuspendLambda extends x90.i implements Function2 {
    public final int index;
    public final ScanViewModel owner;

    public EventSuspendLambda(ScanViewModel scanViewModel, kotlin.coroutines.Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.owner = scanViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Any index other than 0 or 1 becomes 2 here. The copy therefore takes the same
        // invokeSuspend branch as its source; for example, index 5 and index 2 both reach the
        // default case.
        switch (this.index) {
            case 0:
                return new EventSuspendLambda(this.owner, continuation, 0);
            case 1:
                return new EventSuspendLambda(this.owner, continuation, 1);
            default:
                return new EventSuspendLambda(this.owner, continuation, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.index;
        // The scope is cast but create ignores it, and only the completion is kept.
        fd0.g0_2 scope = (fd0.g0_2) obj;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        switch (caseIndex) {
            case 0:
                // All three branches do the same thing, since the index travels inside the new
                // copy.
                return ((EventSuspendLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EventSuspendLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EventSuspendLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.index;
        ScanViewModel scanViewModel = this.owner;
        Object coroutineSingletons = w90.a_2.COROUTINE_SUSPENDED;
        switch (caseIndex) {
            case 0:
                m2_2.S(obj);
                // Indices 0 and 1 differ only in the ModuleBindingLambda number passed to
                // updateState, 13 or 14.
                ModuleBindingLambda reducer = new ModuleBindingLambda(13);
                scanViewModel.updateState(reducer);
                break;
            case 1:
                m2_2.S(obj);
                ModuleBindingLambda reducer2 = new ModuleBindingLambda(14);
                scanViewModel.updateState(reducer2);
                break;
            default:
                m2_2.S(obj);
                // The view model's cameraMode is mapped by ordinal. Ordinal 0 gives PHOTO and
                // ordinal 1 gives BARCODE, and any other ordinal throws s90.p_2 before state
                // changes.
                int ordinal = scanViewModel.cameraMode.ordinal();
                CameraType cameraType;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new s90.p_2(0);
                    }
                    cameraType = CameraType.BARCODE;
                } else {
                    cameraType = CameraType.PHOTO;
                }
                // Index 1 selects the branch that replaces the camera type while keeping the found
                // boundary box.
                BarcodeTypeMapper barcodeTypeMapper = new BarcodeTypeMapper(cameraType, 1);
                scanViewModel.updateState(barcodeTypeMapper);
                break;
        }
        return Unit.INSTANCE;
    }
}
