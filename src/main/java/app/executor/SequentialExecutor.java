/*
 * Runs submitted tasks one at a time in submission order on a delegate Executor, using the tasks
 * deque both as the queue and as the lock guarding state and sequenceNumber. execute adds the task
 * to the deque and, only when state is 1 or 2, submits drainRunnable (a z_2 built with this
 * executor) to the delegate. At state 3 or 4 the task is only added to the deque.
 */
package app.executor;

import androidx.lifecycle.z_2;

import app.concurrent.RunnableWrapper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor
implements Executor {
    public final Executor delegate;
    public final z_2 drainRunnable = new z_2(this, 9);
    public final ArrayDeque tasks = new ArrayDeque();
    /**
     * Starts at 1; becomes 2 when a wrapper is queued for submission, and 3 after that submission
     * succeeds with sequenceNumber and state unchanged.
     */
    public int state = 1;
    /**
     * Read under the lock before submitting and compared after it; if it differs, state is left as
     * it is instead of being set to 3.
     */
    public long sequenceNumber = 0;

    public SequentialExecutor(Executor delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A null task throws NullPointerException here, before the lock is taken.
        runnable.getClass();
        long sequence;
        RunnableWrapper wrapper;
        ArrayDeque arrayDeque = this.tasks;
        synchronized (arrayDeque) {
            int n = this.state;
            if (n != 4) {
                if (n == 3) {
                    this.tasks.add(runnable);
                    return;
                }
                sequence = this.sequenceNumber;
                // Only at state 1 or 2 is the task wrapped, so this exact wrapper can be looked up
                // again if submission fails; tasks added at 3 or 4 are stored unwrapped.
                wrapper = new RunnableWrapper(runnable, 1);
                this.tasks.add(wrapper);
                this.state = 2;
            } else {
                this.tasks.add(runnable);
                return;
            }
        }
        try {
            // Called outside the synchronized block, so other threads can add tasks while the
            // delegate accepts drainRunnable.
            this.delegate.execute(this.drainRunnable);
        }
        catch (Error | RuntimeException throwable) {
            synchronized (this.tasks) {
                int n = this.state;
                // removed is false once state has moved past 2 or the wrapper is no longer in the
                // deque; at state 3 the deque is not touched at all.
                boolean removed = (n == 1 || n == 2) && this.tasks.removeLastOccurrence(wrapper);
                // a rejection is swallowed only when the task was already taken off the queue
                if (!(throwable instanceof RejectedExecutionException) || removed) {
                    throw throwable;
                }
                return;
            }
        }
        // This first check takes no lock; it is repeated under the lock together with the
        // sequenceNumber comparison before state is set to 3.
        if (this.state == 2) {
            synchronized (this.tasks) {
                if (this.sequenceNumber == sequence && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }
}
