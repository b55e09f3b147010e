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
