package app.executor

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The camera's sequential executor: tasks run one at a time in submission order; a rejected drain takes its task back. */
class SequentialExecutorTest {
    @Test
    fun runsTasksInSubmissionOrderOnAPooledDelegate() {
        val pool = Executors.newFixedThreadPool(4)
        val executor = SequentialExecutor(pool)
        val seen = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val done = CountDownLatch(200)
        repeat(200) { i -> executor.execute { seen.add(i); done.countDown() } }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        pool.shutdown()
        assertEquals((0 until 200).toList(), seen.toList())
        // Once drained the executor is idle again with an empty queue.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
        assertEquals(1, executor.state)
        assertTrue(executor.tasks.isEmpty())
    }

    @Test
    fun rejectedDrainRemovesTheTaskAndRethrows() {
        val executor = SequentialExecutor(Executor { throw RejectedExecutionException("closed") })
        try {
            executor.execute { fail("a rejected task must not run") }
            fail("the delegate's rejection must reach the caller")
        } catch (expected: RejectedExecutionException) {
            assertTrue(executor.tasks.isEmpty())
        }
    }
}
