/*
 * Coordinates how a review is shown (collapsed or expanded, original or translation), translates
 * it through the translator, submits a review with a profile and then records analytics and
 * schedules a worker, and serves the product review list's pages and toasts. Most methods read a
 * review with userReviewRepository.getReview, copy it with some fields changed and pass the copy,
 * in a one-element list, to t. The translate and expand paths append review ids to two state
 * flows, pendingTranslations and errorMessages, and only clearCache empties them. Button presses
 * from the product list reach updateButtonState, which runs the matching method inside
 * productReviews.translating.
 */
package app.review.translation

import app.error.ErrorMessageFailure
import app.review.CollapsedState
import app.review.ExpandedState
import app.review.GuestProfile
import app.review.MyDetailedReview
import app.review.MyReviewItem
import app.review.ProfileRecord
import app.review.ReviewContent
import app.review.ReviewId
import app.review.ReviewLanguage
import app.review.SeeOriginal
import app.review.TranslationOptions
import app.review.TranslationResult
import app.review.TranslationResultOk
import app.review.TranslationSuccess
import app.review.UserProfile
import com.google.firebase.messaging.s_2
import app.tasks2.ItemSyncRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.productreview.ReviewResult
import app.productreview.TranslateErrorResult
import productreview.UserReviewTranslationButtonState
import timber.log.Timber
import kotlinx.coroutines.withContext
import product3.ProductId
import repository.AnalyticsRepository
import repository.ProductRepository
import repository.SkinAndHairProfileRepository
import translator.TranslatorRepository
import app.state5.WorkerProvider

/**
 * Keeps no review data of its own apart from the two id lists. Every read and write goes through
 * the injected repositories, and the caller supplies scope and ioDispatcher.
 */
class ReviewTranslationManager(
    val userReviewRepository: s_2,
    private val peltaViaProfileRepository: SkinAndHairProfileRepository,
    private val productRepository: ProductRepository,
    private val translatorRepository: TranslatorRepository,
    internal val workerProvider: WorkerProvider,
    private val analyticsRepository: AnalyticsRepository,
    private val historyRepository: ItemSyncRepository,
    internal val scope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Ids of reviews that translateReview or translateMessage moved out of CollapsedState. Each
     * append replaces the whole list so collectors see a new value, and the same id can appear
     * twice if a review is expanded again.
     */
    internal val pendingTranslations = MutableStateFlow<List<ReviewId>>(emptyList())
    /**
     * Gets an id appended on each successful translateMessage. Like pendingTranslations, it keeps
     * growing until clearCache empties it.
     */
    internal val errorMessages = MutableStateFlow<List<ReviewId>>(emptyList())


    suspend fun applyReviewUpdate(MyReviewItem: MyReviewItem) {
        userReviewRepository.updateReview(MyReviewItem)
    }

    /**
     * Changes only a collapsed review: its id joins pendingTranslations and an ExpandedState copy
     * goes to t. Any other state returns without doing anything, and the translator is never
     * called here.
     */
    suspend fun translateReview(reviewId: String) {
        val originalReview = userReviewRepository.getReview(reviewId)
        if (originalReview.expandState == CollapsedState) {
            val paused = pendingTranslations.value.toMutableList().apply {
                add(app.review.ReviewId(reviewId))
            }
            pendingTranslations.value = paused
        } else {
            return
        }
        val translated = originalReview.copy(expandState = ExpandedState)
        userReviewRepository.t(listOf(translated))
    }

    suspend fun fetchReviewSummary(reviewId: String): Result<app.review.ReviewContent> {
        return userReviewRepository.f(reviewId)
    }

    suspend fun getReviewById(reviewId: String): Result<app.review.MyDetailedReview> {
        // The result of g decides failure. On success the detailed review is looked up, and if it
        // is missing, mapCatching catches the IllegalArgumentException and returns it as a
        // failure.
        return userReviewRepository.g(reviewId).mapCatching {
            userReviewRepository.findDetailedReview(reviewId)
                ?: throw IllegalArgumentException("Review id not found")
        }
    }

    suspend fun loadReviewText(reviewId: String): MyReviewItem? {
        return userReviewRepository.findMyReview(reviewId)
    }

    suspend fun persistTranslatedReview(reviewId: String) {
        val review = userReviewRepository.getReview(reviewId)
        // Only a review that has text and is in SeeOriginal switches to ReviewLanguage. Empty text
        // or any other state leaves the review unchanged.
        if (review.text.isEmpty() || review.translationState != SeeOriginal) return

        val updated = review.copy(translationState = ReviewLanguage)
        userReviewRepository.t(listOf(updated))
    }


    suspend fun translateReviewText(reviewId: String) {
        // Ends quietly if the review is missing. Otherwise the product repository translates it
        // and its product id goes to historyRepository.saveAll.
        val review = loadReviewText(reviewId) ?: return
        productRepository.translateReview(review)
        historyRepository.saveAll(listOf(review.productId))
    }

    suspend fun handleTranslationResult(profile: app.review.ProfileRecord, options: app.review.TranslationOptions): app.review.TranslationResult {
        val peltaViaProfile =
            peltaViaProfileRepository.getProfile()

        // Get user profile
        val userProfile = when
        {
            peltaViaProfile == null || !profile.shareProfile -> app.review.GuestProfile
            !profile.useDetailedProfile -> {
                withContext(ioDispatcher) { generateUserProfile() }
            }
            else -> {
                withContext(ioDispatcher) {
                    generateDetailedProfile()
                }
            }
        }

        val result = userReviewRepository.submitReview(profile, userProfile)

        // Any result other than TranslationResultOk is returned at once, so analytics and the
        // worker follow only a success.
        if (result != app.review.TranslationResultOk) return result

        // Track analytics
        if (profile.existingReviewId == null) {
            analyticsRepository.trackReviewCreated(profile, options, app.review.TranslationSuccess)
        } else {
            analyticsRepository.trackReviewUpdated(profile, options, app.review.TranslationSuccess)
        }

        withContext(ioDispatcher) {
            workerProvider.scheduleReviewWorker(profile)
        }

        return result
    }

    private suspend fun generateUserProfile(): app.review.UserProfile {
        return peltaViaProfileRepository.getUserProfile()
    }



    private suspend fun generateDetailedProfile(): app.review.UserProfile {
        return peltaViaProfileRepository.getDetailedProfile()
    }

    /**
     * The order matters: a copy with isTranslated true goes to t before the translator call, and a
     * copy with false goes again if the call fails. Both failure paths return the same
     * ErrorMessageFailure. For example, empty text fails before any write.
     */
    suspend fun translateMessage(reviewId: String): Result<Unit> {
        var review = userReviewRepository.getReview(reviewId)

        if (review.text.isEmpty()){
            return Result.failure(ErrorMessageFailure("We couldn't translate message"))
        }
        saveReview(review, true)
        // Call translator
        val translation = translatorRepository.translate(review.text).getOrElse {
            saveReview(review, false)
            return Result.failure(ErrorMessageFailure("We couldn't translate message"))
        }
        val translatedText = translation.value

        // Update UI state
        if (review.expandState == CollapsedState) {
            val current = pendingTranslations.value.toMutableList().apply {
                add(app.review.ReviewId(reviewId))
            }
            pendingTranslations.value = current
            review = review.copy(expandState = ExpandedState)
        }

        // Add to message errors set
        val updatedErrors = errorMessages.value.toMutableList().apply {
            add(app.review.ReviewId(reviewId))
        }
        errorMessages.value = updatedErrors

        // Prepare updated review - NOTE: Set isTranslated to FALSE
        val translated = review.copy(
            translatedText = translatedText,
            translationState = SeeOriginal,
            isTranslated = false
        )

        // Persist translation
        userReviewRepository.t(listOf(translated))

        return Result.success(Unit)
    }

    /**
     * Passes on a copy that differs only in isTranslated, which is set from origin.
     */
    private suspend fun saveReview(review: app.review.ReviewContent, origin: Boolean) {
        userReviewRepository.t(
            listOf(
                review.copy(isTranslated = origin)
            )
        )
    }

    // the product's review list: its pages (productReviews), the reviews' own buttons (more,
    // see translation, see original), the toast over the list and the login state it shows.
    private val productReviews by lazy { ProductReviewList(userReviewRepository) }

    /**
     * Returns the injected scope unchanged.
     */
    val coroutineScope: CoroutineScope get() = scope

    fun getUserReviews(productId: String): Flow<PagingData<ProductReviewRow>> = productReviews.pages(productId)

    fun applyTranslations(pagingData: PagingData<ProductReviewRow>): Flow<PagingData<ProductReviewRow>> =
        productReviews.applyTranslations(pagingData)

    suspend fun isLoggedIn(): Boolean = productReviews.isLoggedIn()

    /** The toast over the product's list (a failed translation), once for each time it is to show. */
    fun observeIdleResult(productId: String): Flow<ReviewResult?> = productReviews.results

    /**
     * Identical to refresh: both reload the list for the product.
     */
    suspend fun retry(productId: String) = productReviews.reload(productId)

    suspend fun refresh(productId: String) = productReviews.reload(productId)

    /**
     * A review's button: MORE shows the rest of a collapsed text, SEE_TRANSLATION translates it (a failure shows the
     * translation-error toast), SEE_ORIGINAL shows its original text again.
     */
    suspend fun updateButtonState(reviewId: ReviewId, state: UserReviewTranslationButtonState) {
        // Runs each button's work inside productReviews.translating for that review id. Only a
        // failure of SEE_TRANSLATION shows the toast; MORE and SEE_ORIGINAL report nothing.
        productReviews.translating(reviewId.value) {
            when (state) {
                UserReviewTranslationButtonState.MORE -> translateReview(reviewId.value)
                UserReviewTranslationButtonState.SEE_TRANSLATION ->
                    translateMessage(reviewId.value).onFailure { productReviews.show(TranslateErrorResult.translateError) }
                UserReviewTranslationButtonState.SEE_ORIGINAL -> persistTranslatedReview(reviewId.value)
            }
        }
    }

    /** A failed request of the list: the error toast. */
    suspend fun handleError(throwable: Throwable) {
        // Logs the throwable before showing the same toast a failed translation shows.
        Timber.e(throwable)
        productReviews.show(TranslateErrorResult.translateError)
    }

    /**
     * Passes straight to the list's own cancelTranslations.
     */
    suspend fun cancelTranslations() = productReviews.cancelTranslations()

    /** Forgets the reviews waiting on the translator. */
    suspend fun clearCache() {
        // Resets both id lists only; the stored states of the reviews stay as they are.
        pendingTranslations.value = emptyList()
        errorMessages.value = emptyList()
    }

    // the user's own reviews: the store the my-reviews list pages from (its DAO holder in d) and
    // the WorkManager its deletions (worker 56) go through.
    val reviewSource: s_2
        get() = userReviewRepository.also { if (it.d == null) it.d = app.review2.TaggedWrapper(checkNotNull(it.database).getDaoHolder()) }

    /**
     * Returns workerProvider.workManager on every read.
     */
    val workManager: app.state5.UniqueWorkManager get() = workerProvider.workManager
}
