/*
 * Bundles what one step needs: its holder, input, three transforms, a state key and an
 * interception lambda, plus a handle and slot index written later. cancel releases the stored
 * handle, choosing between slot-level cancellation and plain disposal by the handle's runtime
 * type.
 */
package app.engine;

import coroutines.DisposableHandle;

import internal.ContinuationHandle;

import functions.BooleanTransform;

import app.settings.codec.TaggedDelegate;

import coroutine3.SuspendLambda;

public final class StepRunner {
    public final BooleanTransform classify;
    public final HitTestNode holder;
    public final BooleanTransform init;
    public final Object input;
    public final SuspendLambda intercept;
    public final Object state;
    public final BooleanTransform step;
    /**
     * Written after construction; cancel treats a ContinuationHandle, a DisposableHandle and
     * anything else, null included, differently.
     */
    public Object handle;
    /**
     * Starts at -1 and is passed to onCancellation as is, so a cancel before any assignment
     * reports -1.
     */
    public int index = -1;

    public StepRunner(HitTestNode holder, Object input, BooleanTransform classify, BooleanTransform init, TaggedDelegate state, SuspendLambda intercept, BooleanTransform step) {
        this.holder = holder;
        this.input = input;
        this.classify = classify;
        this.init = init;
        this.state = state;
        this.intercept = intercept;
        this.step = step;
    }

    public final void cancel() {
        Object obj = this.handle;
        // A segment is told which slot was cancelled; any other handle is disposed.
        if (obj instanceof ContinuationHandle) {
            ((ContinuationHandle) obj).onCancellation(this.index, this.holder.context);
            return;
        }
        // A null handle, or one of neither type, falls through with nothing done.
        DisposableHandle disposableHandle = obj instanceof DisposableHandle ? (DisposableHandle) obj : null;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
    }
}
