/*
 * Supplies a Surface as a pending value, chosen by mode: either a Surface that is already ready or
 * the future held by a request handler.
 */
package app.tasks;

import android.util.Size;
import android.view.Surface;

import app.core.DeferredSurface;
import app.futures.Futures;
import app.result.PendingValue;

public final class SurfaceOutput
extends DeferredSurface {
    // 0 wraps a request's pending surface, 1 wraps a ready Surface.
    public final int mode;
    public final Object source;

    public SurfaceOutput(Surface surface, Size size, int clamp) {
        this.mode = 1;
        super(size, clamp);
        this.source = surface;
    }

    /**
     * Mode 0 keeps the handler and reads its future each time getFuture is called.
     */
    public SurfaceOutput(HttpCallExecutor requestHandler, Size size) {
        this.mode = 0;
        this.source = requestHandler;
        super(size, 34);
    }

    @Override
    public final PendingValue getFuture() {
        // Mode 0 returns the handler's own future; any other mode wraps the stored Surface in an
        // already completed value.
        switch (this.mode) {
            default: {
                return Futures.immediate((Surface)this.source);
            }
            case 0: 
        }
        return ((HttpCallExecutor)this.source).future;
    }

    public SurfaceOutput(Surface surface) {
        this.mode = 1;
        super(DeferredSurface.DEFAULT_SIZE, 0);
        this.source = surface;
    }
}
