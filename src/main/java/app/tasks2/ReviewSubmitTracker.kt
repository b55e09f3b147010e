/*
 * Sends one review screen event to the user review tracker, as a two-argument suspend lambda.
 * invoke copies the instance through create with the caller's continuation and runs it. The first
 * run maps the three stored inputs to a review with ReviewMapper.toSubmitUserReview and turns that
 * review into an event parameter map. Kind 0 sends a ScreenEvent for the edit review screen, and
 * any other kind sends an AnalyticsEvent for the write review screen; both build the map the same
 * way.
 */
package app.tasks2

import coroutine3.SuspendLambda
import app.dispatch4.AppHelpers
import kotlin.jvm.functions.Function2

class ReviewSubmitTracker(
    private val owner: TrackingRepository,
    private val ratingInput: ProfileRecord,
    private val actionInput: TranslationOptions,
    private val profileInput: BarcodeDatabase,
    completion: Continuation2?,
    private val kind: Int
) :
    SuspendLambda(0x2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set to 1 before the event is sent; a resume with any value other than 0 or 1 throws
     * IllegalStateException.
     */
    private var label: Int = 0

    /**
     * Any kind other than 0 is copied as 1, which matches the else branch in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind) {
        0 -> ReviewSubmitTracker(owner, ratingInput, actionInput, profileInput, completion, 0)
        else -> ReviewSubmitTracker(owner, ratingInput, actionInput, profileInput, completion, 1)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation2) as ReviewSubmitTracker).invokeSuspend(Unit)
        else -> (create(p1, p2 as Continuation2) as ReviewSubmitTracker).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(result))
                    }
                } else {
                    (AppHelpers.throwIfFailure(result))
                    val tracker: UserReviewTracker = owner.userReviewTracker
                    val review = ReviewMapper.toSubmitUserReview(ratingInput, actionInput, profileInput)
                    label = 1
                    val sender = tracker.sender
                    // productID, action and source are always present. The optional keys below are
                    // added only when the matching review field is non-null, so a missing value
                    // means no key at all rather than an empty one.
                    val map = mutableMapOf(
                        "productID" to review.productId,
                        "action" to review.action.value,
                        "source" to review.source.value
                    )
                    review.rating?.let { map["star"] = it.toInt().toString() }
                    // Booleans become yes or no: with rating null, isShareProfile true and
                    // isRecommended false, the map gains share_profile=yes and recommend=no and
                    // has no star key.
                    review.isShareProfile?.let { map["share_profile"] = if (it) "yes" else "no" }
                    review.isRecommended?.let { map["recommend"] = if (it) "yes" else "no" }

                    sender.track(ScreenEvent("Screen: Edit_review", map))
                    if (Unit == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(result))
                    }
                } else {
                    (AppHelpers.throwIfFailure(result))
                    val tracker: UserReviewTracker = owner.userReviewTracker
                    val review = ReviewMapper.toSubmitUserReview(ratingInput, actionInput, profileInput)
                    label = 1
                    val sender = tracker.sender
                    val map = mutableMapOf(
                        "productID" to review.productId,
                        "action" to review.action.value,
                        "source" to review.source.value
                    )
                    // The rating goes through toInt() before it becomes text, so the star value is
                    // always a whole-number string.
                    review.rating?.let { map["star"] = it.toInt().toString() }
                    review.isShareProfile?.let { map["share_profile"] = if (it) "yes" else "no" }
                    review.isRecommended?.let { map["recommend"] = if (it) "yes" else "no" }

                    sender.track(AnalyticsEvent("Screen: Write_review", map))
                    if (Unit == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
