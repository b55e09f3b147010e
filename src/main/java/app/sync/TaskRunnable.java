/*
 * Runs a deferred call that carries one long value, chosen by kind. Kind 0 passes the value to
 * owner's handleTime as a ProductInfo. Any other kind records it on the session as a SessionTimer.
 */
package app.sync;

public final class TaskRunnable implements Runnable {
    public final long value;
    public final int kind;
    public final ListState owner;

    public TaskRunnable(ListState owner, long value, int kind) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    @Override

    public final void run() {
        switch (kind) {
            case 0: {
                ((ProductInfo) owner).handleTime(value);
                return;
            }
            default: {
                SessionTimer timer = (SessionTimer) owner;
                ((AnalyticsRuntime) timer.runtime).getSession().recordTime(value);
                // Clears the pending task after it has run.
                timer.pendingTask = null;
                return;
            }
        }
    }
}
