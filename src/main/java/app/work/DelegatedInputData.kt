package app.work

import androidx.work.Data
import kotlin.reflect.KClass

/**
 * Input data for com.cyridex.cosmetics.worker.DelegatingWorker: the class name of the worker it hands on to
 * (key RouterWorkerDelegateClassName), then the worker's own extras.
 */
fun delegatedInputData(worker: KClass<*>, extras: (Data.Builder) -> Unit): Data {
    val builder = Data.Builder().putString("RouterWorkerDelegateClassName", worker.java.name)
    extras(builder)
    return builder.build()
}
