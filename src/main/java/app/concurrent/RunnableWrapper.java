package app.concurrent;

/**
 * Runs the task it wraps. SequentialExecutor queues its tasks in this wrapper (kind 1), so the queue's
 * last occurrence can be taken back out by identity after a rejected drain; ExecutorWrapper wraps each task
 * before handing it to its delegate (kind 2).
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    public RunnableWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
