/*
 * Loads certifications for CertificationRepository in one of two ways, chosen by kind: reading the
 * all_certifications table and mapping each row to a Certification, or requesting certifications
 * remotely and storing them as CertificationEntity rows. Both paths reach the DAO by casting the
 * repository's local data source, so that source must hold a CertificationDao or the cast throws.
 */
package app.tasks2

import android.os.CancellationSignal
import app.certification.Certification
import app.chat.list.UiHelpers
import app.data.CertificationDao
import app.sync.DaoCallable
import app.util.AppHelpers
import certification.CertificationEntity

class CertificationListLoader(
    private val repository: CertificationRepository,
    private val kind: Int,
) {
    // Kind 0 reads the stored certifications; any other kind refreshes them from the remote source.
    suspend operator fun invoke(): Any = if (kind == 0) loadLocal() else loadRemote()

    private suspend fun loadLocal(): List<Certification> {
        val dao = repository.certificationLocalDataSource.dao as CertificationDao
        val query = AppHelpers.obtainQuery(0, "SELECT * FROM all_certifications")
        val signal = CancellationSignal()

        // The query runs on the DAO's database with a fresh CancellationSignal that is never
        // cancelled here. The cast is unchecked, so a row of another type fails only when map
        // reaches it.
        @Suppress("UNCHECKED_CAST")
        val entities = UiHelpers.runCallableWithCancellation(
            dao.database,
            false,
            signal,
            DaoCallable(13, dao, query),
        ) as Iterable<CertificationEntity>

        return entities
            .map { certificationEntity ->
                Certification(
                    certId = certificationEntity.certId,
                    name = certificationEntity.name,
                    description = certificationEntity.description,
                    icon = certificationEntity.iconUrl,
                )
            }
    }

    // A failed request is returned as is; on success the response is stored locally.
    private suspend fun loadRemote(): Result<Unit> =
        repository.certificationRemoteDataSource.requestCertificationCoroutine().map { certifications ->
            val entities = certifications.map { resp ->
                CertificationEntity(
                    certId = resp.certificationId,
                    name = resp.name,
                    description = resp.description,
                    iconUrl = resp.iconUrl,
                )
            }
            val dao = repository.certificationLocalDataSource.dao as CertificationDao
            // The entities are written on the DAO's database, and the success value is then
            // replaced by Unit, so callers learn only whether the request and write succeeded.
            UiHelpers.runCallable(dao.database, DaoCallable(12, dao, entities))
            Unit
        }
}
