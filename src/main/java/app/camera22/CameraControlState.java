package app.camera22;

import app.executor.SequentialExecutor;

import app.review2.TaggedWrapper;

import camera.CameraControlSession;

import completer.Callback2;

/**
 * State shared by option tasks. At most one pending callback is held at a time.
 */
public final class CameraControlState {
    public final CameraControlSession cameraInfo;
    public Callback2 callback;
    /**
     * Option tasks and their completion listeners all run on this executor.
     */
    public final SequentialExecutor executor;
    public final Object lock = new Object();

    public TaggedWrapper pendingOptions = new TaggedWrapper(20);
    // set while new options still wait to be submitted
    public boolean updating = false;
    // options are only submitted while this is set
    public boolean attached = false;

    public CameraControlState(CameraControlSession cts, SequentialExecutor sequentialExecutor) {
        this.cameraInfo = cts;
        this.executor = sequentialExecutor;
    }
}
