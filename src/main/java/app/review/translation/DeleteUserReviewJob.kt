/*
 * Queues deletion of one review: the product id, review id and rating travel as extras, alongside
 * the delete worker class, inside the delegating worker's input data.
 */
package app.review.translation

import app.actions2.ProductReviewExtras
import app.work.delegatedInputData
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.DeleteMyUserReviewWorker
import z7.u_2
import z7.f
import z7.a

internal suspend inline fun ReviewTranslationManager.deleteUserReviewJob(
        productId: String,
        reviewId: String,
        rating: Double
) {
    // The work name is a fixed string, so every call uses the same name.
    val workManager = workerProvider.workManager
    // Runs the delete worker through the delegating worker as unique work
    workManager.u("DeleteMyUserReviewWorker", u_2(DelegatingWorker::class.java).f(delegatedInputData(DeleteMyUserReviewWorker::class, ProductReviewExtras(
            productId = productId,
            reviewId = reviewId,
            rating = rating
    ))).a())
}
