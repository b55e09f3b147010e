/*
 * Adapts a single-argument callback into a Function1 whose behaviour is fixed by the kind passed
 * at construction. Each call to invoke casts its argument to the type that kind expects, usually
 * wraps it in an event object or pulls out an id, and passes the result to callback. The
 * callback's own return value is discarded. Kinds 0 through 28 return Unit. Any other kind treats
 * the argument as an a_2 and feeds it byte by byte to the callback, then returns true. An argument
 * of the wrong type for the chosen kind throws from the cast.
 */
package actions2

import app.analytics2.FollowClick as AnalyticsFollowClick
import app.analytics2.LikeClick as AnalyticsLikeClick
import app.community6.ChatAction
import app.community6.ClickAction
import app.content2.IdFormatter
import app.content2.QuestionId
import app.dalmezo.OnProductImageClicked
import app.dalmezo.OnProductTabClick
import app.ui.action.Action
import app.ui.base.AppComponent
import app.ui.base.RemoveFromRecentClick
import app.ui.layout.ProductTab
import app.topic2.FollowClick
import app.topic2.LikeClick
import app.topic2.QuestionClick
import app.topic2.TopicClick
import app.list.RecentProduct
import app.review3.UpdateRating
import app.review3.UpdateReviewMessage
import app.navigation3.OnTopicClick
import app.login2.OnApplyMainSuggestion
import app.login2.OnTextFieldTextChanged
import app.dialogs.OnWebCallbackAction
import app.bridge.LoadedReview
import app.bridge.ReviewItem
import app.myreview.OnMyReviewClick
import app.myreview.OnShowRemoveSnackBar
import app.myreview.ProductImageClick
import app.marker2.OnDeleteHistoryItem
import app.marker2.OnHistoryItemClicked
import app.search.KeyboardSearchClick
import app.state3.ClearSearchState
import product.ui.ProductImageUi
import history.HistoryItemUi
import app.editor.commands.t0_2
import productHistory.ShowSwipeToRemoveSnackBar
import qd0.a_2
import app.productui2.z_2

/**
 * kind never changes after construction, so every call on one instance takes the same branch of
 * invoke.
 */
class ActionMapper(
    private val callback: (Any?) -> Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * A null p1 throws in every branch, because none of the cast targets is a nullable type.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 7 accept the same ChatAction but wrap it in different LikeClick
                // classes: the analytics one here and the topic one in kind 7. Kinds 1 and 8 pair
                // the same way for FollowClick.
                val action = p1 as ChatAction
                val newAction = AnalyticsLikeClick(action)
                callback(newAction)
                return Unit
            }
            1 -> {
                val action = p1 as ClickAction
                val newAction = AnalyticsFollowClick(action)
                callback(newAction)
                return Unit
            }
            2 -> {
                val item = p1 as HistoryItemUi
                callback(ShowSwipeToRemoveSnackBar(item))
                return Unit
            }
            3 -> {
                // Kinds 3 and 4 only check that p1 is a String and forward it unchanged. Kind 13
                // does the same for search history items and kind 20 for z_2 values.
                val value: String = p1 as String
                callback(value)
                return Unit
            }
            4 -> {
                val value = p1 as String
                callback(value)
                return Unit
            }
            5 -> {
                val questionId = p1 as QuestionId
                callback(QuestionClick(questionId))
                return Unit
            }
            6 -> {
                val id = (p1 as IdFormatter).id
                callback(TopicClick(id))
                return Unit
            }
            7 -> {
                val action = p1 as ChatAction
                val newAction = LikeClick(action)
                callback(newAction)
                return Unit
            }
            8 -> {
                val action = p1 as ClickAction
                val newAction = FollowClick(action)
                callback(newAction)
                return Unit
            }
            9 -> {
                // The callback gets the same AppComponent object on each call; the cast only
                // checks that p1 is a t0_2. Kinds 14 and 22 likewise send the fixed
                // ClearSearchState and KeyboardSearchClick.
                val scope = p1 as t0_2
                callback(AppComponent)
                return Unit
            }
            10 -> {
                // Only the nested product's productId reaches RemoveFromRecentClick, so the event
                // carries an id rather than the RecentProduct itself.
                val product = (p1 as RecentProduct).product
                val productId = product.productId
                callback(RemoveFromRecentClick(productId))
                return Unit
            }
            11 -> {
                // Kinds 11 to 13 take searchHistory.HistoryItemUi, a different class from the
                // history.HistoryItemUi imported for kind 2.
                val item = p1 as searchHistory.HistoryItemUi
                callback(OnHistoryItemClicked(item))
                return Unit
            }
            12 -> {
                val item = p1 as searchHistory.HistoryItemUi
                callback(OnDeleteHistoryItem(item))
                return Unit
            }
            13 -> {
                val item = p1 as searchHistory.HistoryItemUi
                callback(item)
                return Unit
            }
            14 -> {
                val scope = p1 as t0_2
                callback(ClearSearchState)
                return Unit
            }
            15 -> {
                val rating = p1 as Float
                callback(UpdateRating(rating))
                return Unit
            }
            16 -> {
                val message: String = p1 as String
                callback(UpdateReviewMessage(message))
                return Unit
            }
            17 -> {
                val action = p1 as Action
                callback(OnWebCallbackAction(action))
                return Unit
            }
            18 -> {
                val id = (p1 as IdFormatter).id
                callback(OnTopicClick(id))
                return Unit
            }
            19 -> {
                val value = p1 as z_2
                callback(OnTextFieldTextChanged(value))
                return Unit
            }
            20 -> {
                val value = p1 as z_2
                callback(value)
                return Unit
            }
            21 -> {
                val tab = p1 as ProductTab
                callback(OnProductTabClick(tab))
                return Unit
            }
            22 -> {
                val scope = p1 as t0_2
                callback(KeyboardSearchClick)
                return Unit
            }
            23 -> {
                val item = p1 as ReviewItem
                // A ReviewItem that is not a LoadedReview is dropped: the callback is not called
                // and Unit is still returned.
                if (item is LoadedReview) {
                    callback(item)
                }
                return Unit
            }
            24 -> {
                val item = p1 as LoadedReview
                callback(OnMyReviewClick(item))
                return Unit
            }
            25 -> {
                val item = p1 as LoadedReview
                callback(OnShowRemoveSnackBar(item))
                return Unit
            }
            26 -> {
                val image = p1 as ProductImageUi
                callback(ProductImageClick(image))
                return Unit
            }
            27 -> {
                val url: String = p1 as String
                callback(OnProductImageClicked(url))
                return Unit
            }
            28 -> {
                val suggestion: String = p1 as String
                callback(OnApplyMainSuggestion(suggestion))
                return Unit
            }
        }

        // default case: feed every remaining byte of the buffer to the callback
        val buffer = p1 as a_2
        // Each pass asks buffer.t() before reading. If it already returns true on entry, nothing
        // reaches the callback and the result is true.
        while (true) {
            if (buffer.t()) {
                return true
            }
            val byte = buffer.readByte()
            callback(byte)
        }
    }
}
