/*
 * Database callback whose setup hook starts asynchronous work on the callback's own scope, which
 * combines a supervisor job with the IO scheduler, and which offers a database value that is only
 * built on first use.
 */
package app.coroutine3

import android.content.Context
import app.tasks2.MultiTaskContinuation
import app.tasks2.TaskDispatcher
import database.DatabaseCallback
import helpers.CoroutineHelpers
import jobs.JobFactory
import providers.LazyFactory
import schedulers.IoScheduler
import scopes.ArgumentValidator
import sqlite.DatabaseHandle

class AppDatabaseCallback(context: Context) : DatabaseCallback() {
    val context: Context = context

    val scope = ArgumentValidator.createScope(JobFactory.supervisorJob() + IoScheduler.instance)

    val database = LazyFactory.create(TaskDispatcher(this, 18))

    override fun onSetup(db: DatabaseHandle) {
        // The work is passed as a continuation bound to this callback, so it can reach the
        // callback's context and database.
        CoroutineHelpers.launch(scope, null, null, MultiTaskContinuation(this, null, 23), 3)
    }
}
