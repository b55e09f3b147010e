/*
 * Turns a submit request into a CaptureOptionsTask posted on the owning state's executor and
 * returns a label naming the request; mode 0 posts a task in its mode 1, and any other mode posts
 * one in mode 0.
 */
package app.camera22;

import completer.Callback2;

import completer.OptionsSubmitter;

public final class CaptureOptionsAction implements OptionsSubmitter {

    public final int mode;
    public final CameraControlState owner;

    public CaptureOptionsAction(CameraControlState cameraControlState, int i) {
        this.mode = i;
        this.owner = cameraControlState;
    }

    @Override
    public final Object submitOptions(Callback2 callbackToUpdate) {
        // The task runs later on the executor, so submitOptions returns the label at once without
        // waiting for the options to be applied.
        switch (this.mode) {
            case 0:
                CameraControlState cmeraControlState = this.owner;
                cmeraControlState.executor.execute(new CaptureOptionsTask(cmeraControlState, callbackToUpdate, 1));
                return "addCaptureRequestOptions";
            default:
                CameraControlState cmeraControlState2 = this.owner;
                cmeraControlState2.executor.execute(new CaptureOptionsTask(cmeraControlState2, callbackToUpdate, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
