/*
 * Bundles background execution resources: a fixed pool of four threads made by
 * PriorityThreadFactory(2), a volatile Handler field and a lock object.
 */
package app.executor2;

import app.config3.AuthorizationType;

import app.tasks.PriorityThreadFactory;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors extends AuthorizationType {

    public volatile Handler handler;

    /**
     * A fixed pool never grows past four threads, so extra tasks wait in its queue.
     */
    public final ExecutorService executorService = Executors.newFixedThreadPool(4, new PriorityThreadFactory(2));

    public final Object lock = new Object();
}
