/*
 * Lazily creates one process-wide ExecutorHolder that owns the BackgroundExecutors, and exposes a
 * static type-0 DispatchExecutor that submits work to that pool.
 */
package app.executor2;

import app.config3.AuthorizationType;

public final class ExecutorHolder extends AuthorizationType {

    public static volatile ExecutorHolder instance;

    public static final DispatchExecutor BACKGROUND_EXECUTOR = new DispatchExecutor(0);

    public final BackgroundExecutors backgroundExecutors = new BackgroundExecutors();

    public static ExecutorHolder getInstance() {
        if (instance != null) {
            return instance;
        }
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check stops two racing threads from each creating an instance.
        synchronized (ExecutorHolder.class) {
            if (instance == null) {
                instance = new ExecutorHolder();
            }
        }
        return instance;
    }
}
