package app.tasks

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the worker threads of a fixed pool: numbered threads of pool [kind] that run at background priority.
 */
class PriorityThreadFactory(private val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, "pool-$kind-thread-${count.incrementAndGet()}")
}
