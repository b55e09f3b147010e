/*
 * Routes each incoming flow value through one of thirty branches chosen by an integer, then
 * forwards the outcome to a wrapped collector. The delegate and the selector are both fixed at
 * construction, so one instance always applies the same step. A step either filters the value (it
 * returns without calling downstream), maps it (it converts the value and forwards the result
 * once), or throws on an unexpected type or enum position. Each forwarding call is a suspend call
 * on the delegate, so the caller waits for downstream to finish.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package app.coroutines4

import app.coroutines.FlowCollector2
import app.productreview.AddReviewState
import app.productreview.IdleReviewState
import app.productreview.ReviewEdit as ProductReviewEdit
import app.review.AddReview
import app.review.IdleReview
import app.review.ReviewEdit
import app.review.ReviewEditable
import app.review5.Cancelled
import app.review5.Failed
import app.review5.Hidden
import app.review5.Loading
import app.review5.Unavailable
import app.review5.Unknown
import app.scan.ScanResult
import app.tasks2.SuspendMapper
import app.community6.UiUtils
import app.content2.ContentEmpty
import app.content2.ContentState
import app.transforms.map
import androidx.paging.MulticastedPagingData
import app.ui.compose6.IngredientFlow
import app.user.LoggedIn
import app.color.ColorReset
import app.color.ColorSelection
import app.color.ColorValue
import app.reviews.ReviewModel
import app.confirmation.Confirmed
import product3.CategorySearchQuery
import product3.ProductId
import app.errors.InvalidBranchException
import app.events.FlowEvent
import app.results.ProfileResultListener
import app.results.extras
import app.results.status
import app.results.values
import app.submission.ReviewSubmission

/**
 * Filters or maps each value according to [kind] before passing it on to [delegate].
 */
public class SwitchingCollector(
    public val delegate: FlowCollector2,
    public val kind: Int,
) : FlowCollector2 {
    /** The same step under the name the R8-named collector's callers use (id0.j_2.j: the app.flow7 continuations). */
    suspend fun j(value: Any?) = invoke(value)

    /**
     * Steps that use `as` throw ClassCastException on a value of another type. Steps 6, 16, 17, 19
     * and 20 use `is` instead, so they silently drop such values.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val s = value as String
                // Queries shorter than three characters become null rather than being dropped, so
                // downstream still receives a value: "ab" forwards null, and "abc" forwards
                // CategorySearchQuery("abc").
                val mapped = if (s.length < 3) null else CategorySearchQuery(s)
                delegate.invoke(mapped)
            }
            1 -> {
                // Step 24 wraps the flow the same way but passes 5 instead of 28 as the mapper's
                // third argument.
                val mapped = (value as IngredientFlow).map(SuspendMapper(2, null, 28))
                delegate.invoke(mapped)
            }
            2 -> {
                // Empty lists are dropped. Steps 5, 11 and 25 apply the same check.
                if ((value as List<*>).isNotEmpty()) {
                    delegate.invoke(value)
                }
            }
            3 -> {
                // Steps 12 and 28 forward the result of the same K call.
                delegate.invoke((value as List<*>).K())
            }
            4 -> {
                // The range is half-open, so text of length 3 through 70 passes and length 71 is
                // dropped. A result whose payload is null is also dropped.
                if ((value as ScanResult).text.length in 3 until 71 && value.payload != null) {
                    delegate.invoke(value)
                }
            }
            5 -> {
                if ((value as List<*>).isNotEmpty()) {
                    delegate.invoke(value)
                }
            }
            6 -> if (value is LoggedIn) {
                delegate.invoke(value)
            }
            7 -> {
                // Paging's cachedIn: each multicasted PagingData is handed on as its shared PagingData.
                delegate.invoke((value as MulticastedPagingData<*>).asPagingData())
            }
            // Only the second component is forwarded, and a null second component emits nothing.
            8 -> {
                (value as Pair<*, *>).second?.let { delegate.invoke(it) }
            }
            9 -> {
                // An empty list forwards null instead of being dropped. Step 26 behaves the same.
                delegate.invoke((value as List<*>).firstOrNull())
            }
            10 -> {
                // Forwards a Boolean that is true only when the state equals ContentEmpty.
                delegate.invoke((value as ContentState) == ContentEmpty)
            }
            11 -> {
                if ((value as List<*>).isNotEmpty()) {
                    delegate.invoke(value)
                }
            }
            12 -> {
                delegate.invoke((value as List<*>).K())
            }
            13 -> {
                val m = value as ReviewModel
                // Forwards the status as its enum name string, alongside the model's id.
                delegate.invoke(ReviewSubmission(m.id, m.status.name))
            }
            14 -> {
                // The cast throws for any other type, so only a value equal to Confirmed is
                // forwarded.
                if ((value as Confirmed) == Confirmed) {
                    delegate.invoke(value)
                }
            }
            15 -> {
                // A null color passes straight through as null without calling UiUtils.
                delegate.invoke((value as ColorValue?)?.UiUtils())
            }
            16 -> if (value is ColorSelection) {
                delegate.invoke(value)
            }
            17 -> if (value is ColorReset) {
                delegate.invoke(value)
            }
            // A false value is dropped and a non-Boolean throws, so only true is forwarded.
            18 -> if (value as Boolean) {
                delegate.invoke(value)
            }
            19 -> if (value is FlowEvent<*>) {
                delegate.invoke(value)
            }
            20 -> if (value is LoggedIn) {
                delegate.invoke(value)
            }
            21 -> {
                // Any subtype not matched here throws InvalidBranchException rather than being
                // dropped.
                val event = when (val editable = value as ReviewEditable) {
                    IdleReview -> IdleReviewState.idleState
                    AddReview -> AddReviewState.addButton
                    is ReviewEdit -> ProductReviewEdit(editable.reviewId, editable.isEditable)
                    else -> throw InvalidBranchException(0)
                }
                delegate.invoke(event)
            }
            22 -> {
                if ((value as String).length > 0) {
                    delegate.invoke(value)
                }
            }
            // Every string becomes a ProductId with no length check, unlike step 22, which drops
            // empty strings.
            23 -> delegate.invoke(ProductId(value as String))
            24 -> {
                val mapped = (value as IngredientFlow).map(SuspendMapper(2, null, 5))
                delegate.invoke(mapped)
            }
            25 -> if ((value as List<*>).isNotEmpty()) {
                delegate.invoke(value)
            }
            26 -> {
                delegate.invoke((value as List<*>).firstOrNull())
            }
            27 -> {
                val listener = value as ProfileResultListener
                // Maps by ordinal position, so reordering the status enum changes the result.
                // Ordinal 0 or 1 gives Loading, 2 gives Unavailable, 3 to 5 give Failed, and any
                // higher ordinal throws.
                val resultEvent = when (listener.status.ordinal) {
                    0, 1 ->
                        Loading
                    2 ->
                        Unavailable(listener.extras.getString("REVIEW_ID_EXTRA"))
                    // The flag defaults to false when the THROWABLE_EXTRA entry is absent or is
                    // not a Boolean.
                    3, 4, 5 ->
                        Failed(listener.extras.getString("REVIEW_ID_EXTRA"),
                            listener.extras.values["THROWABLE_EXTRA"] as? Boolean ?: false)
                    else -> throw InvalidBranchException(0)
                }
                delegate.invoke(resultEvent)
            }
            28 -> {
                delegate.invoke((value as List<*>).K())
            }
            else -> {
                // Any kind outside 0 to 28, including negative ones, lands here. It maps status
                // ordinals to Hidden, Cancelled or Unknown using the same bands as step 27.
                val resultListener = value as ProfileResultListener
                val event = when (resultListener.status.ordinal) {
                    0, 1 ->
                        Hidden
                    2 ->
                        Cancelled
                    3, 4, 5 ->
                        Unknown
                    else -> throw InvalidBranchException(0)
                }
                delegate.invoke(event)
            }
        }
    }
}
