package app.constraints

import app.work.WorkLog
import app.work.model.WorkSpecEntry
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val WORK_CONSTRAINTS_TAG: String = WorkLog.tagWithPrefix("WorkConstraintsTracker")

/**
 * Starts tracking the constraints of [spec] on [dispatcher]; cancelling the returned job stops it.
 */
fun ConstraintControllers.observeConstraints(
    spec: WorkSpecEntry,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintListener
): CompletableJob {
    val job = Job()
    // The new job has no parent, so only cancelling the returned job stops the tracking coroutine.
    CoroutineScope(dispatcher + job).launch(block = SuspendTask(this, spec, listener, null, 0))
    return job
}
