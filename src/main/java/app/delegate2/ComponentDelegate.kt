package app.delegate2

import androidx.lifecycle.viewmodel.CreationExtras
import app.config.withProdSuffix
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

    // in its application-review-manager role (RateAppDependencies.applicationReviewManager): the
    // rate-the-app setting it checks the stored triggers against, and the activity on screen for the Play review.
    private var rateAppConfig: app.remoteconfig.RemoteConfigSource? = null
    private var activities: app.device.ActivityProvider? = null
    private val reviewRequest = kotlinx.coroutines.flow.MutableStateFlow(false)

    constructor(config: app.remoteconfig.RemoteConfigSource, activities: app.device.ActivityProvider) : this() {
        this.rateAppConfig = config
        this.activities = activities
    }

    /** Whether the rate-the-app prompt is asked for, until it is shown ([reviewShown]). */
    val reviewRequested: kotlinx.coroutines.flow.StateFlow<Boolean> get() = reviewRequest

    /** The stored [triggers] reach Remote Config's and_rate_app_trigger_count: the rate-the-app prompt is asked for. */
    suspend fun launchReviewFlow(triggers: List<String>) {
        val threshold = rateAppConfig!!.remoteConfig.getLong("and_rate_app_trigger_count".withProdSuffix()).toInt()
        if (triggers.size >= threshold) reviewRequest.value = true
    }

    fun reviewShown() {
        reviewRequest.value = false
    }

    /** The user likes the app: Play's in-app review, over the activity on screen (none on screen: nothing to do). */
    fun openStoreReview() {
        val activity = activities!!.currentActivity() ?: return
        val manager = com.google.android.play.core.review.ReviewManagerFactory.create(activity.applicationContext ?: activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result)
        }
    }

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
