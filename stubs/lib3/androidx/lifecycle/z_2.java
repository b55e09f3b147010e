// R8's merged Runnable lambdas (short name androidx.lifecycle.z_2); kind selects the lambda. Kind 9 is the
// queue worker of app.executor.SequentialExecutor (camera-core's sequential executor, which the app keeps as its
// own class): it drains the executor's queue on the delegate's thread, one task at a time, in order.
// SequentialExecutor's states: 1 idle, 2 a drain is being submitted, 3 a drain is queued, 4 a drain is running.
package androidx.lifecycle;

import app.executor.SequentialExecutor;

public final class z_2 implements Runnable {
    public final Object a;
    public final int b;

    public z_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 9) {
            drain((SequentialExecutor) a);
        } else {
            throw new IllegalStateException("z_2 kind " + b + " has no body here");
        }
    }

    private static void drain(SequentialExecutor executor) {
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (executor.tasks) {
                    if (!running) {
                        // Another drain already holds the queue: this one has nothing to do.
                        if (executor.state == 4) {
                            return;
                        }
                        executor.sequenceNumber++;
                        executor.state = 4;
                        running = true;
                    }
                    task = (Runnable) executor.tasks.poll();
                    if (task == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // A task's interrupt must not leak into the next task; it is restored once the queue is empty.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    android.util.Log.e("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } catch (Error e) {
            synchronized (executor.tasks) {
                executor.state = 1;
            }
            throw e;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
