/*
 * Bundles six suspend jobs into one object, and the kind fixed by the chosen constructor selects
 * the branch that invoke runs. The jobs fetch and store an ingredient, turn a product reviews
 * response into database rows, run a state update action in an input scope, drive an ingredient
 * view model's request state, validate an HTTP client response by status, and feed queued messages
 * to an upload pipeline. Each branch casts index, input and payload to the types its constructor
 * stored, so kind and stored data must match or the casts fail. Some branches set state to 1
 * before their main work.
 */
package app.tasks2

import app.data.IngredientDaoImpl
import app.data.ProductReviewDaoImpl
import app.database.Database
import app.http.ClientResponse
import app.http.body.readBodyText
import app.http.calls.saveCall
import app.http.charsets.MalformedTextException
import app.http.validation.StatusResponseException
import app.http.validation.expectSuccessKey
import app.http.validation.validateMark
import app.http.validation.validationLogger
import app.mapping.toIngredientEntity
import app.persistence.DbCalls
import app.rating.StateUpdateAction
import app.review.model.RatingGroupEmbedded
import app.review.model.SkinProfile
import app.review.model.TranslationAction
import app.review.model.UserReviewEntity
import app.review.model.UserReviewMessageEntity
import app.review.model.UserReviewMessageState
import app.review.model.UserReviewOwnershipEntity
import app.review.model.UserReviewProductEmbeddedEntity
import app.review.model.UserReviewProductMetricsEntity
import app.review.model.UserReviewProfile
import app.review.model.UserReviewProfileHair
import app.review.model.UserReviewProfileNone
import app.review.profile.NoneOption
import app.review.profile.SealedOption
import app.review.profile.UserReviewProfileResponseHair
import app.review.profile.UserReviewProfileResponseSkin
import app.review4.ProductUserReviewsResponse
import app.reviewdao.ReviewDaoDefaults
import app.reviews.ReviewLocalSource
import app.scheduling.ScheduledTask
import app.shared.ErrorLogger
import app.animation.SnapshotHelpers
import app.state.RequestFailed
import app.state.RequestLoading
import app.state.RequestSucceeded
import app.sync.DaoCallable
import app.tasks4.PipelineMessageType
import app.tasks4.UploadSource
import app.transactions.DbTransactions
import app.ui.input.InputScope
import app.util.AppHelpers
import app.viewmodel.IngredientViewModel
import com.google.firebase.messaging.s_2
import io.ktor.utils.io.o0_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Resumable task. Fields: kind, state, index, input, payload.
 */
class ResumableTask private constructor(
    val kind: Int,
    var state: Int,
    var index: Int,
    var input: Any?,
    var payload: Any?,
) {

    /**
     * Kind 2 stores the callback in payload and keeps index for the StateUpdateAction built on
     * invoke.
     */
    constructor(index: Int, callback: Function1<*, *>) : this(2, 0, index, null, callback)

    /**
     * Kind 4 stores nothing; the response to validate arrives as the invoke argument.
     */
    constructor() : this(4, 0, 0, null, null)

    /**
     * Serves kinds 0 and 3, which both read input as the owner object and payload as a name
     * string; another kind passed here reaches a branch whose casts expect different data.
     */
    constructor(input: Any?, name: String, index: Int, kind: Int) : this(kind, 0, index, input, name)

    /**
     * Kind 1 keeps index as the page passed to replaceProductReviews and stored on every review
     * row.
     */
    constructor(response: ProductUserReviewsResponse, index: Int, target: s_2) : this(1, 0, index, response, target)

    /**
     * Kind 5 uses only payload; index stays 0.
     */
    constructor(source: UploadSource) : this(5, 0, 0, null, source)

    /**
     * Only kinds 2 and 4 use the value argument. Every kind outside 0 to 4 runs the upload loop.
     */
    suspend fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> fetchAndStoreIngredient()
            1 -> buildAndSubmitReviews()
            2 -> ForegroundScope(value)
            3 -> updateStateFlow()
            4 -> validateResponse(value)
            else -> uploadLoop()
        }
    }

    /**
     * The fetch Result passes through; mapCatching turns an exception thrown while mapping or
     * writing into a failure Result instead of letting it escape.
     */
    private suspend fun fetchAndStoreIngredient(): Result<Unit> {
        val repo = input as IngredientRepository
        val owner = payload as String
        val id = index
        return repo.api.fetchIngredient(id, owner).mapCatching { ingredient ->
            val dao = repo.local.dao as IngredientDaoImpl
            val list = listOf(toIngredientEntity(ingredient))
            DbCalls.execute(dao.database as Database, DaoCallable(27, dao, list))
            Unit
        }
    }

    /**
     * All entities are built from the response before the database is touched, and the write
     * happens in one transaction at the end.
     */
    private suspend fun buildAndSubmitReviews(): Any? {
        val response = input as ProductUserReviewsResponse
        val product = response.product
        val ownReview = response.ownReview
        val reviews = response.reviews
        val metrics = response.metrics
        val productId = product.productId.toString()
        val productName = product.productName
        val imageUrl = product.imageUrl
        val thumbnailUrl = product.thumbnailUrl
        val brand = product.brandName
        val productInfo = UserReviewProductEmbeddedEntity(product.isShampoo, productName, imageUrl, thumbnailUrl, brand)
        // Missing metrics yield rating 0.0, total 0, recommended 0 and no rating groups.
        val rating = metrics?.rating ?: 0.0
        val total = metrics?.total ?: 0
        val recommended = metrics?.recommended ?: 0
        val groups = metrics?.ratingsGroups
        // Groups are stored as shares of all ratings, highest group first.
        val ratingGroups = if (metrics != null && groups != null) {
            // Example: total 10 and groups [1, 2, 7] give shares 0.1, 0.2 and 0.7 with group
            // numbers 1, 2 and 3 (index plus one); reversing then lists group 3 first. Shares
            // divide by metrics.total, not by the sum of the counts.
            groups.mapIndexed { i, count ->
                val percent = count * 100.0f / metrics.total
                RatingGroupEmbedded(percent / 100.0f, i + 1, count)
            }.asReversed()
        } else {
            emptyList()
        }
        val metricsEntity = UserReviewProductMetricsEntity(productId, productInfo, rating, total, recommended, ratingGroups)
        val messages = reviews.map { review ->
            val text = review.text ?: ""
            // Text of 120 characters or fewer, including missing text, starts expanded; longer
            // text starts collapsed. Every message starts with the see-translation action.
            val type = if (text.isEmpty() || text.length <= 120) UserReviewMessageState.EXPANDED else UserReviewMessageState.COLLAPSED
            UserReviewMessageEntity(review.reviewId, text, null, type, TranslationAction.SEE_TRANSLATION, false)
        }
        // A row counts as the user's own only when ownReview exists, is editable and has the same
        // reviewId. A missing avatar falls back to a fixed string.
        val reviewEntities = reviews.map { review ->
            UserReviewEntity(
                review.reviewId,
                productId,
                review.userName,
                review.userAvatar ?: "3",
                review.rating,
                review.recommended,
                profileOf(review.profile),
                ownReview?.let { it.editable && it.reviewId == review.reviewId } ?: false,
                review.createdAt,
                review.updatedAt,
                index,
            )
        }
        // Without an own review the product still gets an ownership row, with a null review id and
        // editable false.
        val ownership = if (ownReview != null) {
            UserReviewOwnershipEntity(productId, ownReview.reviewId, ownReview.editable)
        } else {
            UserReviewOwnershipEntity(productId, null, false)
        }
        val localSource = (payload as s_2).b as ReviewLocalSource
        val page = index
        state = 1
        val dao = localSource.dao as ProductReviewDaoImpl
        // Metrics, reviews, messages and ownership for this page are replaced inside one database
        // transaction, so they are written together or not at all.
        DbTransactions.withTransaction(dao.database) {
            ReviewDaoDefaults.replaceProductReviews(dao, metricsEntity, reviewEntities, messages, ownership, page)
        }
        return Unit
    }

    /**
     * A hair profile without an age gets a null age group. The skin profile converts its age
     * directly.
     */
    private fun profileOf(profile: SealedOption): UserReviewProfile {
        return when (profile) {
            NoneOption -> UserReviewProfileNone
            is UserReviewProfileResponseHair -> UserReviewProfileHair(
                AppHelpers.toUiHairType(profile.hairType),
                profile.age?.let { AppHelpers.toUiAgeGroup(it) },
            )
            is UserReviewProfileResponseSkin -> SkinProfile(
                AppHelpers.toUiAgeGroup(profile.age),
                AppHelpers.toUiSkinType(profile.skinType),
                AppHelpers.toUiConcern(profile.goal),
            )
        }
    }

    /**
     * Wraps the stored callback and index in a StateUpdateAction and runs it through
     * SnapshotHelpers in the scope passed to invoke.
     */
    private suspend fun ForegroundScope(value: Any?): Any? {
        val scope = value as InputScope
        val callback = payload as Function1<*, *>
        val task = StateUpdateAction(callback, index, 1)
        state = 1
        SnapshotHelpers.runWithFunction(scope, task)
        return Unit
    }

    private suspend fun updateStateFlow(): Any? {
        val viewModel = input as IngredientViewModel
        val name = payload as String
        val id = index
        // A call made while the state is still RequestLoading returns without fetching.
        if (viewModel.state.value is RequestLoading) {
            return Unit
        }
        // The state moves to RequestLoading, then to RequestSucceeded with the name and id or to
        // RequestFailed with the error, following the repository's Result.
        viewModel.state.update { RequestLoading }
        viewModel.repository.fetchAndStoreIngredient(id, name)
            .onSuccess { viewModel.state.update { RequestSucceeded(name, id) } }
            .onFailure { e -> viewModel.state.update { RequestFailed(e) } }
        return Unit
    }

    // Throws a status-specific exception for responses with a status of 300 or above.
    private suspend fun validateResponse(value: Any?): Any? {
        val response = value as ClientResponse
        // Calls whose attributes say success is not expected skip validation entirely.
        if (!(response.call.attributes.get(expectSuccessKey) as Boolean)) {
            validationLogger.trace("Skipping default response validation for ${response.call.request.url}")
            return Unit
        }
        val statusCode = response.status.value
        val originCall = response.call
        // Statuses below 300 pass. A call already carrying validateMark also passes, so the call
        // marked below is not validated a second time.
        if (statusCode < 300 || originCall.attributes.contains(validateMark)) {
            return Unit
        }
        // The body is read from a saved copy of the call, and that copy is marked before reading.
        val exceptionCall = saveCall(originCall)
        exceptionCall.attributes.put(validateMark, Unit)
        val exceptionResponse = exceptionCall.response
        // A body that fails to decode as UTF-8 is replaced by placeholder text, so the exception
        // can still be built.
        val text = try {
            readBodyText(exceptionResponse, Charsets.UTF_8)
        } catch (e: MalformedTextException) {
            "<body failed decoding>"
        }
        // Example: 404 falls in 400..499 and gets third argument 0; 302 gets 1 and 503 gets 2.
        // Statuses of 600 or more take the last branch.
        val exception = when (statusCode) {
            in 300..399 -> StatusResponseException(exceptionResponse, text, 1)
            in 400..499 -> StatusResponseException(exceptionResponse, text, 0)
            in 500..599 -> StatusResponseException(exceptionResponse, text, 2)
            else -> o0_2(exceptionResponse, text)
        }
        validationLogger.trace("Default response validation for ${response.call.request.url} failed with $exception")
        throw exception
    }

    private suspend fun uploadLoop(): Any? {
        val source = payload as UploadSource
        val counter = source.counter
        val pipeline = source.pipeline
        // A flush message or one without an event writes nothing but still reaches the counting
        // step.
        for (message in source.messages) {
            val flush = message.type == PipelineMessageType.FLUSH
            val event = message.event
            if (!flush && event != null) {
                // A failed write is logged, and the loop goes on to counting and the next message.
                try {
                    pipeline.writer().write(event)
                } catch (e: Exception) {
                    ErrorLogger.log(e, pipeline.logger, "Error when writing event to pipeline")
                }
            }
            // While paused, messages are written but not counted and no upload is signalled. A
            // null paused flag counts as not paused.
            if (pipeline.config.paused != true) {
                val count = counter.incrementAndGet()
                // Example: capacity 100 and divisor 10 give threshold 10, so counts 1 to 9 each
                // launch a scheduled task and the tenth resets the counter and signals the
                // uploader. A quotient of 0 becomes threshold 1, so every message signals. A flush
                // always signals.
                val perBatch = source.capacity / source.divisor.get()
                val threshold: Int? = if (perBatch == 0) null else perBatch
                if (count < (threshold ?: 1) && !flush) {
                    pipeline.scope.launch(pipeline.dispatcher) { ScheduledTask(source, 17).invoke(this) }
                } else {
                    // The counter resets before the signal, so the next batch counts from zero.
                    counter.set(0)
                    source.uploader.signal("#!upload")
                }
            }
        }
        return Unit
    }
}
