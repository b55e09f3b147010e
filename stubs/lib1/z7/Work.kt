// R8 names of androidx.work classes, kept as the real classes, with their R8-named members as extensions
// that hand on to the real members.
package z7

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

/** Stands for androidx.work.OneTimeWorkRequest.Builder (R8 name z7.u_2). */
typealias u_2 = OneTimeWorkRequest.Builder

/** Stands for androidx.work.Data.Builder (R8 name z7.g_2). */
typealias g_2 = Data.Builder

/**
 * Stands for the builder of the app's periodic request for its delegating worker (R8 name z7.b0_2, a
 * PeriodicWorkRequest.Builder of com.cyridex.cosmetics.worker.DelegatingWorker repeating once a day).
 */
@Suppress("UNCHECKED_CAST")
fun b0_2(): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(
    Class.forName("com.cyridex.cosmetics.worker.DelegatingWorker") as Class<out ListenableWorker>, 1, TimeUnit.DAYS,
)

/** WorkRequest.Builder.setConstraints. */
fun <B : WorkRequest.Builder<B, *>> B.e(constraints: Constraints): B = setConstraints(constraints)

/** WorkRequest.Builder.setInputData. */
fun <B : WorkRequest.Builder<B, *>> B.f(data: Data): B = setInputData(data)

/** WorkRequest.Builder.build. */
fun <W : WorkRequest> WorkRequest.Builder<*, W>.a(): W = build()

/** Data.Builder.put. */
fun Data.Builder.b(key: String, value: Any?): Data.Builder = put(key, value)

/** The values of a Data.Builder; a value set here is put into the builder. */
val Data.Builder.a: MutableMap<String, Any?>
    get() = object : AbstractMutableMap<String, Any?>() {
        override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
            get() = build().keyValueMap.toMutableMap().entries

        override fun put(key: String, value: Any?): Any? = this@a.build().keyValueMap[key].also { this@a.put(key, value) }
    }

/** Stands for androidx.work.BackoffPolicy (R8 name z7.a_2). */
typealias a_2 = androidx.work.BackoffPolicy

/** Stands for androidx.work.NetworkType (R8 name z7.s_2). */
typealias s_2 = androidx.work.NetworkType

/** Stands for androidx.work.OutOfQuotaPolicy (R8 name z7.a0_2). */
typealias a0_2 = androidx.work.OutOfQuotaPolicy

/** Stands for androidx.work.WorkInfo.State (R8 name z7.e0_2). */
typealias e0_2 = androidx.work.WorkInfo.State

/** Stands for androidx.work.Constraints.ContentUriTrigger (R8 name z7.e_2): a is the uri, b isTriggeredForDescendants. */
typealias e_2 = Constraints.ContentUriTrigger

/** The R8 form of the ContentUriTrigger constructor, which takes the flag first. */
fun e_2(triggeredForDescendants: Boolean, uri: android.net.Uri): e_2 = Constraints.ContentUriTrigger(uri, triggeredForDescendants)
val e_2.a: android.net.Uri get() = uri
val e_2.b: Boolean get() = isTriggeredForDescendants

/** Stands for androidx.work.Configuration (R8 name z7.c_2): b the executor, c the clock, i the content-uri workers limit. */
typealias c_2 = androidx.work.Configuration
val c_2.b: java.util.concurrent.Executor get() = executor
val c_2.c: androidx.work.Clock get() = clock
val c_2.i: Int get() = contentUriTriggerWorkersLimit

/** Stands for androidx.work.Logger (R8 name z7.r_2): d() is Logger.get(), whose a is debug and g warning. */
class r_2(private val logger: androidx.work.Logger) {
    fun a(tag: String, message: String) = logger.debug(tag, message)
    fun g(tag: String, message: String) = logger.warning(tag, message)

    companion object {
        @JvmStatic
        fun d(): r_2 = r_2(androidx.work.Logger.get())
    }
}

/** ListenableWorker.Result.retry() under its R8 name (the constructor of Result.Retry, z7.n_2). */
fun n_2(): ListenableWorker.Result = ListenableWorker.Result.retry()
