package app.review

/** A review as the user submits it (new when [reviewId] is null), with how the author's profile is shared. */
data class ProfileRecord(
    val productId: String,
    val reviewId: String?,
    val rating: Float,
    val isRecommended: Boolean,
    val message: String,
    val shareMyProfile: Boolean,
    val isItForShampoo: Boolean,
) {
    /** A shampoo's review shares the hair profile, any other the skin profile. */
    val useDetailedProfile: Boolean get() = isItForShampoo
    val shareProfile: Boolean get() = shareMyProfile
    val existingReviewId: String? get() = reviewId
}

/** The author profile sent with a review. */
sealed interface UserProfile

/** Sent when the user shares no profile. */
data object GuestProfile : UserProfile

/** Outcome of submitting a review. */
sealed interface TranslationResult {
    data object Success : TranslationResult
    data class Error(val error: Throwable) : TranslationResult
}

/** What the review button offers for a product: nothing yet, adding a review, or editing the user's own ([Edit]). */
interface ReviewEditable

/** The editable review of a product; the same thing as [Edit]. */
typealias ReviewEdit = Edit
