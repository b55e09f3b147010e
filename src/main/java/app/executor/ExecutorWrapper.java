/*
 * Forwards execute to one of four delegates chosen by kind: 0 an ExecutorService, 1 the object
 * returned by zzl() on an r2_2 through its n method, 2 a plain Executor with each task wrapped in
 * RunnableWrapper, and any other value the handler of a HandlerHolder via post. The no-argument
 * constructor builds kind 0 over a new single-thread executor.
 */
package app.executor;

import app.concurrent.RunnableWrapper;
import app.handler.HandlerHolder;

import app.sync.r2_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorWrapper
implements Executor {
    /**
     * volatile, so a value written by one thread is visible to readers on other threads.
     */
    public static volatile ExecutorWrapper sDefaultExecutor;
    public final int kind;
    public final Object delegate;

    /**
     * The delegate's type must match kind; a mismatch throws ClassCastException on the first
     * execute, not here.
     */
    public ExecutorWrapper(Object object, int n) {
        this.kind = n;
        this.delegate = object;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                ((ExecutorService)this.delegate).execute(runnable);
                return;
            }
            case 1: {
                ((r2_2)this.delegate).zzl().n(runnable);
                return;
            }
            case 2: {
                ((Executor)this.delegate).execute(new RunnableWrapper(runnable, 2));
                return;
            }
            default: {
                ((HandlerHolder)this.delegate).handler.post(runnable);
                return;
            }
        }
    }

    public ExecutorWrapper() {
        this.kind = 0;
        this.delegate = Executors.newSingleThreadExecutor(new SingleThreadFactory(0));
    }
}
