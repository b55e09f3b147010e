/*
 * Runs a list of suspend interceptor blocks over one shared subject. execute calls proceed, which
 * pushes the waiting caller onto a continuation stack and lets processNext run the blocks in
 * order. A block that calls proceed or proceedWith hands control to the next block and gets the
 * final subject back. When the blocks end without suspending, proceed pops its own entry and
 * returns the subject at once. Otherwise it suspends, and finish later pops the top caller and
 * resumes it with the subject or the thrown error.
 */
package pipeline

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * One-shot executor. Holds the pipeline state for the duration of a single
 * [execute] call and implements [PipelineContext] so interceptor bodies can
 * read/write [subject].
 */
internal class InterceptorChain(
    initial: Any,
    context: Any,
    val blocks: List<suspend PipelineContext.(Any) -> Unit>
) : PipelineContext(context) {

    val continuation: ChainContinuation = ChainContinuation(this)
    override val coroutineContext: CoroutineContext get() = continuation.context

    override var subject: Any = initial
    var index = 0
    /**
     * Sized to blocks.size because at most that many callers wait at once: execute's caller plus
     * one per block except the last, since proceed returns before pushing once index equals
     * blocks.size.
     */
    val continuations: Array<Continuation<Any?>?> = arrayOfNulls(blocks.size)
    var continuationTop = -1

    override suspend fun execute(input: Any): Any? {
        index = 0
        // index is reset first; with no blocks the input comes back unchanged and subject is left
        // as it was.
        if (blocks.size == 0) return input
        subject = input
        // A non-empty stack means another execute is still waiting for its result.
        if (continuationTop >= 0) error("Already started")
        return proceed()
    }

    override suspend fun proceed(): Any? = suspendCoroutineUninterceptedOrReturn { caller ->
        if (index == blocks.size) {
            return@suspendCoroutineUninterceptedOrReturn subject
        }
        val i = ++continuationTop
        continuations[i] = caller.intercepted()
        // Example with two blocks that never suspend: execute pushes slot 0, block 0 calls proceed
        // and pushes slot 1, and block 1 returns. The inner processNext then reaches the end and
        // returns true, so slot 1 is popped, block 0 gets subject, and the outer call pops slot 0.
        if (processNext(true)) {
                val top = continuationTop
                if (top < 0) error("No more continuations to resume")
                continuationTop = top - 1
                continuations[top] = null
            return@suspendCoroutineUninterceptedOrReturn subject
        }
        COROUTINE_SUSPENDED
    }

    override suspend fun proceedWith(value: Any): Any? {
        subject = value
        return proceed()
    }

    fun processNext(direct: Boolean): Boolean {
        var current = index
        while (true) {
            if (current == blocks.size) {
                if (!direct) {
                    finish(Result.success(subject))
                    return false
                }
                return true
            }
            // index moves past the block before it runs, so a nested proceed starts at the
            // following block, and the loop then resumes wherever nested calls left index.
            index = current + 1
            val result = try {
                @Suppress("UNCHECKED_CAST")
                val block = blocks[current] as Function3<PipelineContext, Any, Continuation<Unit>, Any?>
                val s = subject
                val c = continuation
                // Blocks receive the shared chain continuation, not the caller pushed by proceed.
                block.invoke(this, s, c)
            } catch (e: Throwable) {
                finish(Result.failure(e))
                return false
            }
            if (result === COROUTINE_SUSPENDED) {
                return false
            }
            current = index
        }
    }

    fun finish(result: Result<Any>) {
        val top = continuationTop
        if (top < 0) error("No more continuations to resume")
        // The !! throws if the top slot was already cleared.
        val cont = continuations[top]!!
        continuations[continuationTop--] = null
        if (!result.isFailure) {
            cont.resumeWith(result)
            return
        }
        val exception = result.exceptionOrNull()!!
        // Failures while inspecting the exception are ignored.
        try {
            exception.cause
        } catch (ignored: Throwable) {
        }
        cont.resumeWith(Result.failure(exception))
    }
}
