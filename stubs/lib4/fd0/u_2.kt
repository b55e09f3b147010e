package fd0

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Stands for kotlinx.coroutines' JobImpl (R8 name fd0.u_2), the job Job() makes: made active, it hands every call
 * on to a real Job(); G(parent) is initParentJob: a parent's cancellation cancels this job (null: no parent).
 */
class u_2 private constructor(private val job: CompletableJob) : CompletableJob by job {
    @Suppress("UNUSED_PARAMETER")
    constructor(active: Boolean) : this(Job())

    fun G(parent: Job?) {
        parent?.invokeOnCompletion { cause -> if (cause != null) job.cancel("Parent job is cancelled", cause) }
    }
}
