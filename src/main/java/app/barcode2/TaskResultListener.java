/*
 * Connects a Play services Task to a CancellableContinuation. The same listener receives both the
 * cancel and the complete callbacks, and each one either cancels the continuation or resumes it.
 */
package app.barcode2;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;

import app.dispatch4.m2_2;

public final class TaskResultListener implements OnCompleteListener, OnCanceledListener {
    public TaskResultListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public final void onCanceled() {
        this.continuation.cancel(null);
    }

    public final void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation cancellableContinuation = this.continuation;
        // An exception wins over the cancel flag, so a failed task resumes with m2_2.H of the
        // exception instead of being cancelled.
        if (exception == null) {
            if (task.isCanceled()) {
                cancellableContinuation.cancel(null);
            } else {
                // Reached only when there is no exception and no cancellation, so getResult is
                // read from a successful task.
                cancellableContinuation.resumeWith(task.getResult());
            }
        } else {
            cancellableContinuation.resumeWith(m2_2.H(exception));
        }
    }

    public final CancellableContinuation continuation;
}
