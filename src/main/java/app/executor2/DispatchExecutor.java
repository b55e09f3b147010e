/*
 * Executor whose type chooses where a Runnable runs: type 0 submits it to the four-thread pool
 * owned by the ExecutorHolder singleton, and any other type runs it at once on the caller's
 * thread.
 */
package app.executor2;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {

    public final int type;

    public DispatchExecutor(int type) {
        this.type = type;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                ExecutorHolder.getInstance().backgroundExecutors.executorService.execute(runnable);
                return;
            // Runs synchronously, so any exception from the runnable reaches the caller directly.
            default:
                runnable.run();
                return;
        }
    }
}
