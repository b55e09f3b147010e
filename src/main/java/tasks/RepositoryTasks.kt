package tasks

import data.PermissionRepository
import kotlin.coroutines.Continuation

/** The block PermissionChecker runs on the repository's dispatcher: reads the request count of permission [kind]. */
class RepositoryReadTask(
    private val repository: PermissionRepository,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = repository.requestCount(kind)
}

/** Stores [count] as the request count of permission kind + 1 (kinds 0, 1, 2 write permissions 1, 2, 3). */
class RepositoryWriteTask(
    private val repository: PermissionRepository,
    private val count: Int,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        repository.setRequestCount(kind + 1, count)
        return Unit
    }
}
