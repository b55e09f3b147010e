package app.review.translation

import app.network3.CosmeticsRemoteSource
import app.productui2.ProductName
import app.review.CollapsedState
import app.review.ExpandedState
import app.review.GuestProfile
import app.review.LeftReviewUser
import app.review.MoreThanTwoDays
import app.review.MyDetailedReview
import app.review.MyReviewItem
import app.review.MyReviewProductInfo
import app.review.ProfileRecord
import app.review.ReviewContent
import app.review.ReviewData
import app.review.ReviewDataText
import app.review.ReviewId
import app.review.ReviewLanguage
import app.review.ReviewTimestamp
import app.review.SeeOriginal
import app.review.SharedReviewProfile
import app.review.TodayHours
import app.review.TodayMinutes
import app.review.TodaySeconds
import app.review.TranslationResult
import app.review.UserProfile
import app.review.Yesterday
import app.review.AgeGroup
import app.review.profile.HairType
import app.review.profile.NoneOption
import app.review.profile.SkinGoalType
import app.review.profile.SkinType
import app.review.profile.UserReviewProfileResponseHair
import app.review.profile.UserReviewProfileResponseSkin
import app.review4.CreateProductUserReviewRequest
import app.serializers2.PeltaViaProfileUpdateRequest
import app.ui.compose2.UserName
import app.user.UserAvatar
import com.google.firebase.messaging.s_2
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.withContext
import product3.BrandName
import product3.ImageUrl
import product3.ProductId
import product3.ProductImage
import repository.SkinAndHairProfileRepository

// The user-review repository (s_2) as ReviewTranslationManager calls it: review texts with their expand and
// translation state (user_review_message), the user's own reviews (my_review, my_review_detailed) and the review
// submit (POST user-reviews/products/{productId}, or user-reviews/{productId} for an edit) over its remote source c.

private fun s_2.db() = checkNotNull(database).openHelper

/** The stored text of review [reviewId] with its expand and translation state. */
suspend fun s_2.getReview(reviewId: String): ReviewContent = withContext(a) {
    db().readableDatabase.query(
        "SELECT text, translated_text, type, translation_type, translation_in_progress FROM user_review_message WHERE message_review_id = ?",
        arrayOf<Any?>(reviewId),
    ).use { c ->
        check(c.moveToFirst()) { "No stored text of review $reviewId" }
        ReviewContent(
            ReviewId(reviewId), c.getString(0), c.getString(1),
            if (c.getString(2) == "EXPANDED") ExpandedState else CollapsedState,
            if (c.getString(3) == "SEE_ORIGINAL") SeeOriginal else ReviewLanguage,
            c.getInt(4) != 0,
        )
    }
}

/** Stores [reviews]' texts with their expand and translation state. */
suspend fun s_2.t(reviews: List<ReviewContent>) = withContext(a) {
    val db = db().writableDatabase
    for (r in reviews) {
        db.execSQL(
            "UPDATE user_review_message SET text = ?, translated_text = ?, type = ?, translation_type = ?, translation_in_progress = ? " +
                "WHERE message_review_id = ?",
            arrayOf<Any?>(
                r.text, r.translatedText, if (r.expandState == ExpandedState) "EXPANDED" else "COLLAPSED",
                if (r.translationState == SeeOriginal) "SEE_ORIGINAL" else "SEE_TRANSLATION", if (r.isTranslated) 1 else 0, r.reviewId.value,
            ),
        )
    }
}

/** The stored text of review [reviewId], or the failure of reading it. */
suspend fun s_2.f(reviewId: String): Result<ReviewContent> = runCatching { getReview(reviewId) }

/** Fetches the user's review [reviewId] (GET user-reviews/{id}) and stores it with its product in my_review / my_review_detailed. */
suspend fun s_2.g(reviewId: String): Result<Unit> = (c as CosmeticsRemoteSource).fetchUserReviews(reviewId).mapCatching { r ->
    withContext(a) {
        val db = db().writableDatabase
        db.execSQL(
            "INSERT OR REPLACE INTO my_review (review_id, product_id, product_name, thumbnail_url, image_url, brand_name, rating, created_at, updated_at) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(r.reviewId, r.productId.toString(), r.productName, r.thumbnailUrl, r.imageUrl, r.brandName, r.rating, r.createdAt.toString(), r.updatedAt.toString()),
        )
        db.execSQL(
            "INSERT OR REPLACE INTO my_review_detailed (detailed_review_id, user_name, user_avatar, is_recommended, profile, text, is_editable) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(r.reviewId, r.userName, r.userAvatar, if (r.recommended) 1 else 0, "", r.text, if (r.editable) 1 else 0),
        )
    }
}

/** The user's stored review [reviewId] as the my-reviews list shows it. */
suspend fun s_2.findMyReview(reviewId: String): MyReviewItem? = withContext(a) {
    db().readableDatabase.query(
        "SELECT product_id, product_name, brand_name, image_url, thumbnail_url, rating, created_at, updated_at FROM my_review WHERE review_id = ?",
        arrayOf<Any?>(reviewId),
    ).use { c ->
        if (!c.moveToFirst()) return@use null
        MyReviewItem(
            reviewId, ProductId(c.getString(0)), ProductName(c.getString(1)), BrandName(c.getString(2)),
            ProductImage(c.getString(3)?.let(::ImageUrl), c.getString(4)?.let(::ImageUrl)), c.getDouble(5),
            timestamp(c.getString(6)), timestamp(c.getString(7)),
        )
    }
}

/** Writes the rating and dates of a review of the my-reviews list back. */
suspend fun s_2.updateReview(review: MyReviewItem) = withContext(a) {
    db().writableDatabase.execSQL(
        "UPDATE my_review SET rating = ?, created_at = ?, updated_at = ? WHERE review_id = ?",
        arrayOf<Any?>(review.rating.toInt(), review.createdAt.date.toString(), review.updatedAt.date.toString(), review.reviewId),
    )
}

/** The user's stored review [reviewId] with its product, as the review details show it. */
suspend fun s_2.findDetailedReview(reviewId: String): MyDetailedReview? = withContext(a) {
    db().readableDatabase.query(
        "SELECT r.product_id, r.product_name, r.brand_name, r.image_url, r.thumbnail_url, r.rating, r.created_at, r.updated_at, " +
            "d.user_name, d.is_recommended, d.text, d.is_editable, d.user_avatar FROM my_review r JOIN my_review_detailed d ON d.detailed_review_id = r.review_id " +
            "WHERE r.review_id = ?",
        arrayOf<Any?>(reviewId),
    ).use { c ->
        if (!c.moveToFirst()) return@use null
        MyDetailedReview(
            MyReviewProductInfo(
                ProductId(c.getString(0)), ProductName(c.getString(1)), BrandName(c.getString(2)),
                ProductImage(c.getString(3)?.let(::ImageUrl), c.getString(4)?.let(::ImageUrl)),
            ),
            ReviewData(
                ReviewId(reviewId), LeftReviewUser(UserName(c.getString(8)), UserAvatar.fromId(c.getString(12)?.toIntOrNull() ?: 0), GuestProfile), c.getInt(5),
                c.getInt(9) != 0, c.getInt(11) != 0, timestamp(c.getString(6)), timestamp(c.getString(7)), c.getString(10)?.let(::ReviewDataText),
            ),
        )
    }
}

/**
 * Sends the user's review of a product with [author] as its profile: a new review (POST user-reviews/products/{productId}),
 * or the user's review of the product again (POST user-reviews/{productId}) when it edits one.
 */
suspend fun s_2.submitReview(review: ProfileRecord, author: UserProfile): TranslationResult {
    val request = CreateProductUserReviewRequest(
        rating = review.rating.toInt(),
        recommended = review.isRecommended,
        text = review.message.ifEmpty { null },
        profile = (author as? SharedReviewProfile)?.profile ?: NoneOption.INSTANCE,
    )
    val remote = c as CosmeticsRemoteSource
    val result = if (review.reviewId == null) remote.fetchUserReviews2(review.productId, request) else remote.fetchUserReviews(review.productId, request)
    return result.fold({ TranslationResult.Success }, { TranslationResult.Error(it) })
}

/** The user's skin profile (age, skin type, goal) from the questionnaire's answers. */
suspend fun SkinAndHairProfileRepository.getUserProfile(): UserProfile {
    val answers = getProfile() as? PeltaViaProfileUpdateRequest ?: return GuestProfile
    return SharedReviewProfile(
        UserReviewProfileResponseSkin(
            age(answers),
            answers.skinType.firstNotNullOfOrNull { id -> SkinType.entries.firstOrNull { it.key == id } } ?: SkinType.UNKNOWN,
            answers.skinGoal.firstNotNullOfOrNull { id -> SkinGoalType.entries.firstOrNull { it.key == id } } ?: SkinGoalType.UNKNOWN,
        ),
    )
}

/** The user's hair profile (hair type, age) from the questionnaire's answers. */
suspend fun SkinAndHairProfileRepository.getDetailedProfile(): UserProfile {
    val answers = getProfile() as? PeltaViaProfileUpdateRequest ?: return GuestProfile
    return SharedReviewProfile(
        UserReviewProfileResponseHair(
            answers.hairType.firstNotNullOfOrNull { id -> HairType.entries.firstOrNull { it.serialName == id } } ?: HairType.UNKNOWN,
            age(answers),
        ),
    )
}

private fun age(answers: PeltaViaProfileUpdateRequest) =
    answers.age.firstNotNullOfOrNull { id -> AgeGroup.entries.firstOrNull { it.serialName == id } } ?: AgeGroup.UNKNOWN

/** A stored review date as the review rows show it: seconds, minutes or hours ago today, yesterday, else the date. */
private fun timestamp(stored: String): ReviewTimestamp = timestamp(OffsetDateTime.parse(stored))

/** A review date as the review rows show it (the product review list's too). */
internal fun timestamp(date: OffsetDateTime): ReviewTimestamp {
    val now = LocalDateTime.now(ZoneOffset.UTC)
    val time = date.withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()
    return when {
        now.toLocalDate() == time.toLocalDate() -> when {
            now.hour != time.hour -> TodayHours(date, now.hour - time.hour)
            now.minute != time.minute -> TodayMinutes(date, now.minute - time.minute)
            else -> TodaySeconds(date, now.second - time.second)
        }
        time.toLocalDate() == now.toLocalDate().minusDays(1) -> Yesterday(date)
        else -> MoreThanTwoDays(date, date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.getDefault())))
    }
}
