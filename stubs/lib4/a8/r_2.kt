package a8

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Stands for androidx.work.impl.WorkManagerImpl (R8 name a8.r_2): the real class, made by the same constructor;
 * V is WorkManagerImpl.getInstance(context).
 */
open class r_2(
    context: Context,
    configuration: Configuration,
    workTaskExecutor: TaskExecutor,
    workDatabase: WorkDatabase,
    schedulers: List<*>,
    processor: Processor,
    trackers: Trackers,
) : WorkManagerImpl(context, configuration, workTaskExecutor, workDatabase, schedulers.map { it as Scheduler }, processor, trackers) {
    // V returns the singleton from WorkManagerImpl.getInstance, so the object it gives need not be
    // an r_2.
    companion object {
        @JvmStatic
        fun V(context: Context): WorkManagerImpl = WorkManagerImpl.getInstance(context)
    }
}
