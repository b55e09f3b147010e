package app.tasks2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block CertificationRepository.syncCertification runs on its io dispatcher (kind 2, the one the
 * repository builds): the certifications are fetched again and stored (CertificationListLoader's remote refresh),
 * giving its Result.
 */
class SyncCertificationAction(
    private val repository: CertificationRepository,
    private val id: Int,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = CertificationListLoader(repository = repository, kind = 1)()
}
