/*
 * Turns each value that reaches this collector into a domain model before handing it to the
 * wrapped delegate. The kind fixed at construction picks one branch of emit, so an instance
 * handles a single input shape for its whole life. A branch either emits exactly one mapped value
 * or throws before emitting. Each emit suspends on the delegate, so mapped values reach it in
 * upstream order. convert goes through the same path.
 */
package app.tasks2

import app.chat.ChatQuestionEntity
import app.chat.mapping.toChatQuestion
import app.favorite.ProductFavoriteEntity
import app.notification2.NothingEvent
import app.notification2.NotificationGroupId
import app.notification2.Reject
import app.notification2.Scored
import app.notification2.ViralProduct
import app.premium.data.SubscriptionStatusEntity
import app.premium2.SubscriptionStatusInfo
import app.product.ProductBase as HighlightClickAction
import app.product.ProductLeaf as ProductClickAction
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import app.product.UvIndexWarningClickAction
import app.product.ViralProductClickAction
import app.profile.data.ProfileAnswerSelectionsEntity
import app.profile.data.ProfileTipsEntity
import app.profile.mapping.toPeltaViaTips
import app.questionnaire.Answer
import app.questionnaire.Gender
import app.questionnaire.QuestionId
import app.state.EmptyState
import app.state.EmptyStateEntity
import kotlinx.coroutines.flow.FlowCollector
import product3.BrandName
import product3.ImageUrl
import product3.ProductId
import product3.ProductImage
import product3.ProductName
import product3.ProductScoreValue
import java.time.Instant
import app.productui2.n_2
import app.ui.compose6.k1_2

/**
 * Forwards each upstream value to the delegate after mapping it by kind; every kind casts to one
 * fixed input type, so a value of another type throws ClassCastException; the kinds of DataMapperRest
 * (out of the build) throw AssertionError here.
 */
class DataMapper(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Each kind maps the upstream value to its domain model before passing it on.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The kind is read on every call and never changes, so the cost of choosing a branch is
        // only this integer switch.
        when (kind) {
            0 -> {
                // Kinds 0, 11 and 28 make the same call and differ only in the third argument of
                // PagingItemTransform.
                delegate.emit(n_2.j0(value as k1_2<Any>, PagingItemTransform(2, null, 9)))
            }
            2 -> {
                // EmptyStateEntity is matched as a single value and mapped to the single
                // EmptyState value, so no data is carried across.
                when (value as EmptyStateEntity) {
                    EmptyStateEntity -> delegate.emit(EmptyState)
                }
            }
            5 -> {
                // Only the two subtypes below are handled, and any other ProductClickAction throws
                // NoWhenBranchMatchedException before the delegate sees anything. A missing
                // groupId stays null instead of being wrapped.
                val action = value as ProductClickAction
                delegate.emit(
                    when (action) {
                        is RejectedProductClickAction -> Reject(
                            isActionFromBackground = action.isActionFromBackground,
                            notificationGroupId = action.groupId?.let { NotificationGroupId(it.value) },
                            requestId = ProductId(action.productRequestId),
                        )
                        is ScoredProductClickAction -> Scored(
                            isActionFromBackground = action.isActionFromBackground,
                            notificationGroupId = action.groupId?.let { NotificationGroupId(it.value) },
                            productId = ProductId(action.productId),
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            6 -> {
                // A viral click copies each field into its wrapper type and gives ProductImage a
                // null second argument. A UV warning click keeps only the background flag, as a
                // NothingEvent.
                delegate.emit(
                    when (val action = value as HighlightClickAction) {
                        is ViralProductClickAction -> ViralProduct(
                            productId = ProductId(action.productId),
                            brandName = BrandName(action.brandName),
                            productName = ProductName(action.productName),
                            score = ProductScoreValue(action.score),
                            image = ProductImage(ImageUrl(action.image), null),
                            isActionFromBackground = action.isActionFromBackground,
                        )
                        is UvIndexWarningClickAction -> NothingEvent(action.isActionFromBackground)
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            7 -> {
                // A null status is allowed here, because no subscription row is a normal input.
                val status = value as SubscriptionStatusEntity?
                delegate.emit(
                    if (status != null) {
                        SubscriptionStatusInfo(
                            isPremium = status.isPremium,
                            expiredDate = status.expiredDate,
                        )
                    } else {
                        // With no row the user counts as not premium, and expiredDate is
                        // Instant.MIN, the earliest instant, so any expiry check against now
                        // treats it as already expired.
                        SubscriptionStatusInfo(
                            isPremium = false,
                            expiredDate = Instant.MIN,
                        )
                    }
                )
            }
            8 -> {
                // Only ids are kept, in list order. An empty list emits an empty list, and
                // duplicates are not removed.
                val out = (value as List<ProductFavoriteEntity>).map { e ->
                    ProductId(e.productId)
                }
                delegate.emit(out)
            }
            11 -> {
                delegate.emit(n_2.j0(value as k1_2<Any>, PagingItemTransform(2, null, 20)))
            }
            17 -> {
                // Rows are grouped by question, and a question counts as answered if any of its
                // rows is selected. groupBy keeps the order in which questions first appear, so
                // rows (q1 unselected, q2 selected, q1 selected) emit [true, true]. The question
                // ids themselves are dropped.
                val answeredByQuestion = (value as List<ProfileAnswerSelectionsEntity>)
                    .groupBy { QuestionId(it.questionId) }
                    .mapValues { (_, answers) -> answers.any { it.isSelected } }
                delegate.emit(answeredByQuestion.values.toList())
            }
            19 -> {
                delegate.emit((value as ProfileTipsEntity).toPeltaViaTips())
            }
            22 -> {
                // Only the first selected answer counts, even if several are selected.
                val selectedAnswer = (value as List<Answer>).firstOrNull { it.isSelected }
                delegate.emit(
                    if (selectedAnswer != null) {
                        runCatching {
                            // The answer id is uppercased to match a Gender constant name. An id
                            // that matches none makes valueOf throw, runCatching turns that into
                            // null, and the result falls back to FEMALE.
                            Gender.valueOf(selectedAnswer.id.answerId.value.uppercase())
                        }.getOrNull() ?: Gender.FEMALE
                    } else {
                        // With no selected answer, including an empty list, FEMALE is emitted as
                        // well.
                        Gender.FEMALE
                    }
                )
            }
            25 -> {
                delegate.emit((value as ChatQuestionEntity).toChatQuestion())
            }
            28 -> {
                delegate.emit(n_2.j0(value as k1_2<Any>, PagingItemTransform(2, null, 2)))
            }
            // The other kinds stand in DataMapperRest (out of the build): they read rows and mappers of another
            // version that no file of this one has; a kind not in this build fails.
            else -> throw AssertionError(kind)
        }
    }

    /** The suspend entry its compiled continuations resume: maps and forwards [value] as [emit] does. */
    suspend fun convert(value: Any?): Any? {
        // Any exception from emit, such as a failed cast or an unknown kind, propagates out of
        // convert unchanged.
        emit(value)
        // The mapped value goes only to the delegate, so callers always get Unit back, never the
        // model.
        return Unit
    }
}
