package jobs

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** Makes the jobs that long-lived scopes run under. */
object JobFactory {
    /** A job whose children fail independently (kotlinx.coroutines.SupervisorJob). */
    fun supervisorJob(): CompletableJob = SupervisorJob()
}
