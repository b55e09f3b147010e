package app.delegate

import app.network3.NetworkApi
import certification2.AllCertificationsDataUi

/**
 * The all-certifications list (job 21): the brand certifications from brands/certs, each as icon,
 * name and description for the list. A failed request gives an empty list, which is the state the
 * list starts with.
 */
class CertificationInteractor(private val api: NetworkApi) {

    // Java continuations (DelegatingContinuation) resume this under the name execute.
    @JvmName("execute")
    suspend fun getCertifications(): List<AllCertificationsDataUi> =
        api.getBrandCertificates().getOrDefault(emptyList()).map {
            AllCertificationsDataUi(thumbnailUrl = it.iconUrl, title = it.name, description = it.description)
        }
}
