/*
 * Groups the certification data sources with an IO dispatcher and runs each operation on that
 * dispatcher through CoroutineHelpers.withContext. loadCertifications and fetchAllCertifications
 * each build a CertificationListLoader, with kind 1 for the remote refresh and kind 0 for the
 * local read, and then cast its Any result to the type that kind returns.
 */
package app.tasks2

import amplitude.identity.BarcodeUploader
import app.async.CoroutineHelpers
import app.certification.Certification
import app.coroutines.IoDispatcher
import app.delegate2.ComponentDelegate

class CertificationRepository(
    val ioDispatcher: IoDispatcher,
    val certificationRemoteDataSource: ComponentDelegate,
    val certificationLocalDataSource: BarcodeUploader,
) {
    suspend fun syncCertification(id: Int) = CoroutineHelpers.withContext(
        context = ioDispatcher,
        block = SyncCertificationAction(this, id, null, 2),
    )

    /**
     * The cast matches kind 1, whose loader returns the Result from the remote request unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadCertifications(): Result<Unit> = CoroutineHelpers.withContext(
        context = ioDispatcher,
        block = { CertificationListLoader(repository = this@CertificationRepository, kind = 1)() },
    ) as Result<Unit>

    /** The stored certifications (CertificationListLoader kind 0), read on ioDispatcher. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAllCertifications(): List<Certification> = CoroutineHelpers.withContext(
        context = ioDispatcher,
        block = { CertificationListLoader(repository = this@CertificationRepository, kind = 0)() },
    ) as List<Certification>
}
