package app.state5

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import app.review.ProfileRecord

/**
 * The app's WorkManager for the view models and syncs that start background work
 * (profile sync, review translation, product scan).
 */
class WorkerProvider(context: Context) {

    val workManager: UniqueWorkManager = UniqueWorkManager(WorkManager.getInstance(context))

    /**
     * After the user's review of a product is saved, refreshes the first page of the user's review for that
     * product (FetchAndUpdateUserReviewForProductFirstPage, which reads PRODUCT_ID_EXTRA), through the routing
     * DelegatingWorker.
     */
    fun scheduleReviewWorker(profile: ProfileRecord): Operation {
        val input = Data.Builder()
            .putString(DELEGATE_KEY, REVIEW_WORKER)
            .putString("PRODUCT_ID_EXTRA", profile.productId)
            .build()
        @Suppress("UNCHECKED_CAST")
        val worker = Class.forName(DELEGATING_WORKER) as Class<out ListenableWorker>
        return workManager.enqueueUnique(
            "FetchAndUpdateUserReviewForProductFirstPage_${profile.productId}",
            OneTimeWorkRequest.Builder(worker).setInputData(input).build(),
        )
    }

    private companion object {
        /** DelegatingWorker runs the worker whose class name its input holds under this key. */
        const val DELEGATE_KEY = "RouterWorkerDelegateClassName"
        const val DELEGATING_WORKER = "com.cyridex.cosmetics.worker.DelegatingWorker"
        const val REVIEW_WORKER = "com.cyridex.cosmetics.worker.cases.FetchAndUpdateUserReviewForProductFirstPage"
    }
}

/** WorkManager with the one call the app makes: one-off work under a unique name, a new request replacing a waiting one. */
class UniqueWorkManager(val workManager: WorkManager) {
    fun enqueueUnique(name: String, request: OneTimeWorkRequest): Operation =
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)

    // the my-reviews deletions (worker 56) all go under one name: each is appended to the ones still to
    // run, so a second swipe does not cancel the first review's deletion.
    fun u(name: String, request: OneTimeWorkRequest): Operation =
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.APPEND_OR_REPLACE, request)

    /** The WorkManager itself (the my-reviews list watches its deletions' work states). */
    val delegate: WorkManager get() = workManager
}
