/*
 * A one-shot RunnableScheduledFuture whose outcome lives in a future built from a TaskRunner that
 * is given this object, the handler and the callable. cancel, get, isDone and isCancelled forward
 * to that future, while getDelay and compareTo are derived from startTimeMillis and the wall
 * clock. run invokes the callable only when pending holds a callback and passes it either the
 * value or the exception.
 */
package app.executor;

import android.os.Handler;

import app.callbacks2.TaskRunner;
import app.config3.AuthorizationType;
import i4.i;
import i4.l_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture
implements RunnableScheduledFuture {
    public final Callable callable;
    public final l_2 future;
    /**
     * Starts as null; run does nothing until a callback has been stored here.
     */
    public final AtomicReference pending = new AtomicReference(null);
    /**
     * An absolute time on the System.currentTimeMillis() clock, not a delay.
     */
    public final long startTimeMillis;

    @Override
    public final boolean cancel(boolean bl) {
        return this.future.cancel(bl);
    }

    @Override
    public final int compareTo(Object object) {
        Delayed delayed = (Delayed)object;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Earlier deadlines sort first: 50 ms left against 200 ms left gives a negative result.
        return Long.compare(this.getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.b.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        long l = System.currentTimeMillis();
        // Turns negative once the start time has passed: startTimeMillis 1000 and now 1200 give
        // -200 ms, and converting that to seconds truncates it to 0.
        return timeUnit.convert(this.startTimeMillis - l, TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.b.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) takes and clears the callback in one atomic step, so if run is entered
        // twice only one call sees it and the callable runs once per stored callback.
        i callback2 = (i)this.pending.getAndSet(null);
        if (callback2 != null) {
            try {
                Object object = this.callable.call();
                callback2.a(object);
            }
            catch (Exception exception) {
                // Only Exception is caught; an Error thrown by the callable leaves run without
                // reaching the callback.
                callback2.b(exception);
            }
        }
    }

    public HandlerScheduledFuture(Handler handler, long l, Callable callable) {
        this.startTimeMillis = l;
        this.callable = callable;
        // this is handed to TaskRunner before the constructor returns; startTimeMillis and
        // callable are assigned first, so both are already set at that point.
        this.future = AuthorizationType.getFuture(new TaskRunner(this, handler, callable, 2));
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.b.get(l, timeUnit);
    }
}
