package a8

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Stands for WorkManager's default schedulers creator (R8 name a8.s_2; the function reference
 * WorkManagerImplExtKt's createWorkManager takes by default, package-private in work-runtime): w is the one
 * instance, l(...) hands on to the real creator (reached by reflection) and answers the background and greedy schedulers.
 */
class s_2 private constructor() {
    @Suppress("UNCHECKED_CAST")
    private val real: Function6<Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor, List<Scheduler>> by lazy {
        Class.forName("androidx.work.impl.WorkManagerImplExtKt\$WorkManagerImpl\$1").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null) as Function6<Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor, List<Scheduler>>
    }

    fun l(context: Context, configuration: Configuration, taskExecutor: TaskExecutor, database: WorkDatabase,
          trackers: Trackers, processor: Processor): List<Scheduler> =
        real.invoke(context, configuration, taskExecutor, database, trackers, processor)

    companion object {
        @JvmField val w: s_2 = s_2()
    }
}
