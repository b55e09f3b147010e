/*
 * Fills a lazy list from one paging source in three variants chosen by `kind`: reviews, questions
 * or topics. Each builder first emits items. While the pager reports zero items these are fixed
 * placeholder entries; otherwise they are the paged entries, keyed by their ids, with clicks sent
 * to `onItemClick`. Each builder then appends one footer item, but only if `showFooter` holds true
 * at the moment the list content is built. All three builders share the same shape, so a change to
 * one usually belongs in all three.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.community6.CommunityQuestionItem
import app.community6.CommunityQuestionLoading
import app.community6.CommunityTopicDefaults
import app.community6.CommunityTopicItem
import app.community6.CommunityTopicUi
import app.community6.DefaultConfigs
import app.productreview.Review
import app.productreview.ReviewPreviews
import app.questions.questionsFooterContent
import app.topics.topicsFooterContent
import app.util3.ReviewItem

class LazyListBuilder(
    @JvmField val items: LazyPagingItems<Any>,
    @JvmField val onItemClick: (Any) -> Unit,
    @JvmField val showFooter: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Kind 0 builds reviews, 1 builds questions and any other value builds topics. Each
        // builder casts the paged items to its own type, so a `kind` that does not match the
        // paging source throws `ClassCastException`.
        when (kind) {
            0 -> buildReviews(lazyListScope)
            1 -> buildQuestions(lazyListScope)
            else -> buildTopics(lazyListScope)
        }
    }

    // Shows placeholder items while the paged list has nothing loaded yet.
    private fun buildReviews(scope: LazyListScope) {
        if (items.itemCount == 0) {
            scope.items(
                ReviewPreviews.reviewItemsPreview,
                key = { it.id },
                contentType = { it::class.java },
            ) { review -> ReviewItem(review) }
        } else {
            // Reading `items[index]` rather than peeking tells the pager which position is on
            // screen, which lets it load further pages. A slot that is still null renders nothing.
            scope.items(
                count = items.itemCount,
                key = items.itemKey { (it as Review).id },
                contentType = items.itemContentType { it::class.java },
            ) { index ->
                items[index]?.let { ReviewItem(it as Review, onClick = onItemClick) }
            }
        }
        // The footer reuses the loading preview's id as its key. Lazy lists reject duplicate keys,
        // so no listed review may carry that same id.
        if (showFooter.value) {
            scope.item(
                key = ReviewPreviews.loadingReviewPreview.id,
                contentType = Review::class.java,
                content = reviewsFooterContent,
            )
        }
    }

    /**
     * Follows the same two-phase shape as `buildReviews`, with `DefaultConfigs.ITEMS` as the
     * placeholders shown while nothing is loaded.
     */
    private fun buildQuestions(scope: LazyListScope) {
        if (items.itemCount == 0) {
            scope.items(
                DefaultConfigs.ITEMS,
                key = { it.id },
                contentType = { it::class.java },
            ) { question -> CommunityQuestionItem(question) }
        } else {
            scope.items(
                count = items.itemCount,
                key = items.itemKey { (it as CommunityQuestionLoading).id },
                contentType = items.itemContentType { it::class.java },
            ) { index ->
                items[index]?.let { CommunityQuestionItem(it as CommunityQuestionLoading, onClick = onItemClick) }
            }
        }
        if (showFooter.value) {
            // The footer key is the id of `DefaultConfigs.DEFAULT`, and it must stay distinct from
            // every question id in the list.
            scope.item(
                key = DefaultConfigs.DEFAULT.id,
                contentType = CommunityQuestionLoading::class.java,
                content = questionsFooterContent,
            )
        }
    }

    /**
     * Follows the same shape again for topics, falling back to `CommunityTopicDefaults.topics`
     * while the pager is empty.
     */
    private fun buildTopics(scope: LazyListScope) {
        if (items.itemCount == 0) {
            scope.items(
                CommunityTopicDefaults.topics,
                key = { it.id },
                contentType = { it::class.java },
            ) { topic -> CommunityTopicItem(topic) }
        } else {
            scope.items(
                count = items.itemCount,
                key = items.itemKey { (it as CommunityTopicUi).id },
                contentType = items.itemContentType { it::class.java },
            ) { index ->
                items[index]?.let { CommunityTopicItem(it as CommunityTopicUi, onClick = onItemClick) }
            }
        }
        if (showFooter.value) {
            // The key is the default topic's id, so no listed topic may share it.
            scope.item(
                key = CommunityTopicDefaults.defaultTopic.id,
                contentType = CommunityTopicUi::class.java,
                content = topicsFooterContent,
            )
        }
    }
}
