// Stands for androidx.hilt.work.HiltWorkerFactory (R8 name n6.a_2; the real constructor is package-private):
// the WorkerFactory that builds a worker through the assisted factory bound to its class name, or hands back
// null for a class it has no factory for (WorkManager then falls back to its default factory).
package n6

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

class a_2(private val workerFactories: Map<String, javax.inject.Provider<*>>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val provider = workerFactories[workerClassName] ?: return null
        return (provider.get() as WorkerAssistedFactory<*>).create(appContext, workerParameters)
    }
}
