package app.delegate

import app.network3.NetworkApi
import certification2.AllCertificationsDataUi

/**
 * The all-certifications list: the brand certifications from brands/certs, each as icon,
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

    // the product details page's brand certification dialog (app.effects3.ProductViewModel collects it):
    // nothing in this version opens it, so it stays hidden.
    private val certificationDialog = kotlinx.coroutines.flow.MutableStateFlow(CertificationDialog(false, null))

    fun collectCertification(): kotlinx.coroutines.flow.Flow<CertificationDialog> = certificationDialog
}

/** The brand certification dialog's state: whether it shows, and its certificate. */
data class CertificationDialog(val certificationDialogVisible: Boolean, val certificate: AllCertificationsDataUi?)
