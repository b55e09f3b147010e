package fd0

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** Stands for the key of kotlinx.coroutines.Job in a context (R8 name fd0.d0_2.b): the real Job.Key. */
object d0_2 {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}
