package app.delegate2

import androidx.lifecycle.viewmodel.CreationExtras
import timber.log.Timber

/**
 * The activity's retained component holder: MainActivity gets it from the retained ViewModelCleaner and keeps
 * the activity's default creation [extras] in it across configuration changes (cleared in onDestroy).
 *
 * Its companion is the log line that follows a tag call (see app.item2.Analytics). The call sites pass no
 * message (the build left the arguments out), so those calls write nothing; log(sink, message) hands its
 * message on to Timber.
 */
class ComponentDelegate() {
    var extras: CreationExtras? = null

    /** In its certification-source role (CertificationRepository's remote source): the main API it asks. */
    private var api: app.network3.NetworkApi? = null

    constructor(api: app.network3.NetworkApi) : this() {
        this.api = api
    }

    /** In its product-source role (the category search's remote source): the catalogue calls it asks. */
    private var catalog: app.network3.CosmeticsRemoteSource? = null

    constructor(catalog: app.network3.CosmeticsRemoteSource) : this() {
        this.catalog = catalog
    }

    /** All certifications the backend knows (GET brands/certs). */
    suspend fun requestCertificationCoroutine() = api!!.getBrandCertificates()

    /** A page of the categories matching [query] (GET categories/; [categoryId] goes as the call's fourth value). */
    suspend fun requestRangeCoroutine(p: Int, size: Int, query: String?, categoryId: String?) =
        catalog!!.getCategories(p, size, query.orEmpty(), categoryId.orEmpty())

    companion object {
        @JvmStatic
        fun log(sink: Any?, message: String) = Timber.d(message)

        @JvmStatic fun log() {}
        @JvmStatic fun debug() {}
        @JvmStatic fun logDebug() {}
        @JvmStatic fun logError() {}
        @JvmStatic fun forwardArgsD() {}
        @JvmStatic fun flush() {}
        @JvmStatic fun initialize() {}
        @JvmStatic fun trackLifecycle() {}
        @JvmStatic fun sync() {}
        @JvmStatic fun refresh() {}
        @JvmStatic fun clearAll() {}
    }
}
