/*
 * Runnable that delivers one int to a target chosen by type. Type 0 passes it to an IntConsumer,
 * type 1 to StateCallback.onState, and any other type beyond 2 to StateController.onStateChanged.
 * Type 2 walks a set of PointerInputModifier entries and, when the value is 5, closes the surfaces
 * of each active entry that has a surface list. Posting it on an executor lets the caller choose
 * the thread the value arrives on.
 */
package app.textinput;

import camera.DeferrableSurface;
import camera.StateCallback;

import control.StateController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.function.IntConsumer;

import session.PointerInputModifier;

public final class DeferredRunnable implements Runnable {

    public final int type;

    public final Object target;

    public final int value;

    public DeferredRunnable(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                return;
            case 1:
                ((StateCallback) this.target).onState(this.value);
                return;
            case 2:
                for (PointerInputModifier pointerInputModifier : (LinkedHashSet<PointerInputModifier>) this.target) {
                    // The value is the same for every entry, so for any value other than 5 the
                    // loop does nothing.
                    int state = this.value;
                    // State 5 closes the surfaces after a camera device error.
                    if (state == 5) {
                        // Holding the entry's lock keeps the active check and the closing
                        // together, against other code taking the same lock.
                        synchronized (pointerInputModifier.lock) {
                            if (pointerInputModifier.isActive() && pointerInputModifier.surfaces != null) {
                                pointerInputModifier.log("Close DeferrableSurfaces for CameraDevice error.");
                                // Each surface is closed, but the list itself is left in place.
                                for (DeferrableSurface surface : (ArrayList<DeferrableSurface>) pointerInputModifier.surfaces) {
                                    surface.close();
                                }
                            }
                        }
                    }
                }
                return;
            default:
                ((StateController) this.target).onStateChanged(this.value);
                return;
        }
    }
}
