/*
 * Applies a new options request to a CameraControlState on that state's executor. It fails any
 * callback still pending from an earlier request, stores the new one, and, if the state is
 * attached, dispatches a camera session task whose completion runs a DispatchRunnable on the same
 * executor. The mode only picks a branch; both branches take the same steps. When the state is not
 * attached, the new callback stays stored and updating stays true.
 */
package app.camera22;

import adapters.FutureAdapters;

import app.lottie.DispatchRunnable;

import app.pipeline4.TaskDispatcher;

import app.tasks.CanceledOperationException;

import camera.CameraControlSession;

import completer.Callback2;

import futures.Futures;

public final class CaptureOptionsTask implements Runnable {

    public final int mode;
    public final CameraControlState owner;
    public final Callback2 options;

    public CaptureOptionsTask(CameraControlState cmeraControlState, Callback2 callbackToUpdate, int i) {
        this.mode = i;
        this.owner = cmeraControlState;
        this.options = callbackToUpdate;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CameraControlState cmeraControlState = this.owner;
                // Set first so the state reads as updating while the callbacks are swapped; it is
                // cleared only after a dispatch, so an unattached state keeps it set.
                cmeraControlState.updating = true;
                CanceledOperationException updatedException = new CanceledOperationException("Camera2CameraControl was updated with new options.");
                Callback2 callback2 = cmeraControlState.callback;
                // The earlier callback is completed with the cancellation above before being
                // replaced, so its caller sees an error rather than a callback that is silently
                // overwritten.
                if (callback2 != null) {
                    callback2.setException(updatedException);
                    cmeraControlState.callback = null;
                }
                cmeraControlState.callback = this.options;
                if (cmeraControlState.attached) {
                    CameraControlSession cts = cmeraControlState.cameraInfo;
                    // The listener runs on the state's executor, which keeps the follow-up work in
                    // the same queue as these tasks.
                    Futures.from(FutureAdapters.toFuture(new TaskDispatcher(cts, 10))).addListener(new DispatchRunnable(cmeraControlState, 14), cmeraControlState.executor);
                    cmeraControlState.updating = false;
                    return;
                }
                return;
            default:
                CameraControlState cmeraControlState2 = this.owner;
                cmeraControlState2.updating = true;
                CanceledOperationException updatedException2 = new CanceledOperationException("Camera2CameraControl was updated with new options.");
                Callback2 callback22 = cmeraControlState2.callback;
                if (callback22 != null) {
                    callback22.setException(updatedException2);
                    cmeraControlState2.callback = null;
                }
                cmeraControlState2.callback = this.options;
                if (cmeraControlState2.attached) {
                    CameraControlSession cts2 = cmeraControlState2.cameraInfo;
                    Futures.from(FutureAdapters.toFuture(new TaskDispatcher(cts2, 10))).addListener(new DispatchRunnable(cmeraControlState2, 14), cmeraControlState2.executor);
                    cmeraControlState2.updating = false;
                    return;
                }
                return;
        }
    }
}
