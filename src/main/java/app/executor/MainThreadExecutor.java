/*
 * Runs tasks either on a fixed pool of two threads made by PriorityThreadFactory (kind 0,
 * no-argument constructor) or by posting them to a zzi built on the given Looper (kind 1, Looper
 * constructor).
 */
package app.executor;

import android.os.Looper;

import app.tasks.PriorityThreadFactory;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor
implements Executor {
    /**
     * volatile, so a value written by one thread is visible to readers on other threads.
     */
    public static volatile MainThreadExecutor sMainThreadExecutor;
    public final int kind;
    public final Object delegate;

    public MainThreadExecutor() {
        this.kind = 0;
        this.delegate = Executors.newFixedThreadPool(2, new PriorityThreadFactory(1));
    }

    @Override
    public final void execute(Runnable runnable) {
        // Case 0 has no body and leaves the switch to reach the pool call below; every other kind
        // posts to the zzi.
        switch (this.kind) {
            default: {
                ((zzi)this.delegate).post(runnable);
                return;
            }
            case 0: 
        }
        ((ExecutorService)this.delegate).execute(runnable);
    }

    public MainThreadExecutor(Looper looper) {
        this.kind = 1;
        this.delegate = new zzi(looper);
    }
}
