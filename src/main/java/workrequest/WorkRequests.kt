package workrequest

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import kotlin.reflect.KClass

/**
 * Parts of the start sequence's work requests (startup/StartupTasks, startup/ConnectionAwareTask): the network
 * constraint of the downloads and the input data that tells com.cyridex.cosmetics.worker.DelegatingWorker which
 * worker to run (its "RouterWorkerDelegateClassName" key, as in app.state5.WorkerProvider).
 */
object WorkRequests {
    private const val DELEGATE_KEY = "RouterWorkerDelegateClassName"

    /** The work needs a connected network. */
    fun networkConstraints(): Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** Input data that routes the delegating worker to [worker]. */
    fun delegatingData(worker: KClass<out ListenableWorker>): Data = delegatingDataWith(worker) {}

    /** Input data that routes the delegating worker to [worker], with the values [extras] puts. */
    fun delegatingDataWith(worker: KClass<out ListenableWorker>, extras: Data.Builder.() -> Unit): Data =
        Data.Builder().putString(DELEGATE_KEY, worker.java.name).apply(extras).build()
}
