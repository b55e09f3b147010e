package workerinput

import androidx.work.Data
import app.work.delegatedInputData
import kotlin.reflect.KClass

/** Input data that makes DelegatingWorker hand on to [worker], with no extras (DorbeLorProfileSync.enqueueWorker). */
fun workerInputData(worker: KClass<*>): Data = delegatedInputData(worker) {}
