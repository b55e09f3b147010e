package app.executor3;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor DIRECT = new DirectExecutor();

    // Runs the task on the calling thread.
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
