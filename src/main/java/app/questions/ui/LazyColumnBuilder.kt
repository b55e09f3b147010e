/*
 * Builds the question screen's lazy list in a fixed order. First comes a header with the question
 * image and name, then a row of like, comment and follower counts, then a sticky sort header.
 * After those comes one of three bodies. Placeholder rows appear while the paged list is empty and
 * loading. An empty-discussion message appears when the list is empty, there are no replies, sort
 * is hidden and showEmpty is set. Otherwise the paged messages appear, with keys and content types
 * taken from the pager. Last, when showSort is true, one extra item is appended, keyed by the
 * default state's message id. All state flags are read as Boolean casts, which throw if a value
 * holds anything else.
 */
package app.questions.ui

import app.community6.CommunityMessageUi
import app.community6.StateDefaults
import app.composable.ComposableLambda
import app.render.ComposableLambdaFactory
import app.lazy.LazyListScope
import app.compose.LazyItemContent
import app.compose.ParallaxOffsetBlock
import app.lazyitems.PlaceholderItemContent
import lookup.BrandList
import app.model.ui.ItemContentType
import app.model.ui.MessageType
import app.model.ui.QuestionInfoUi
import app.paging.PagingKeys
import app.compose.LazyItemRenderer
import app.runtime.ComposeState
import app.runtime.ItemIndexLambda
import app.runtime.MutableState
import app.ui.ComposeContentLambda
import app.ui.ScreenLambda2
import app.sorting.SortItemLambda
import app.fold.ModifierCompanion

class LazyColumnBuilder(
    val state: QuestionInfoUi,
    val onAction: (Any?) -> Any?,
    val sortState: MessageType,
    val listState: BrandList<CommunityMessageUi>,
    val isLiked: MutableState<*>,
    val showComments: ComposeState<*>,
    val isFollowed: MutableState<*>,
    val isLoading: MutableState<*>,
    val hasReplies: MutableState<*>,
    val showSort: MutableState<*>,
    val showEmpty: MutableState<*>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        `$this$LazyColumn`: LazyListScope,
    ) {
        // The header modifier receives a ParallaxOffsetBlock fed by the liked, comments and
        // followed states.
        val headerModifier = androidx.compose.ui.graphics.a_2.a(
            ModifierCompanion.INSTANCE,
            ParallaxOffsetBlock(isLiked, showComments, isFollowed, 1)
        )
        // Fixed string keys let the list keep each item's identity across recompositions.
        `$this$LazyColumn`.item(
            "QUESTION_NAME_IMAGE_ITEM",
            ItemContentType.QUESTION_NAME_IMAGE_ITEM,
            ComposableLambda(ScreenLambda2(headerModifier, state.url, state.name, 6), true, 1866073747),
        )
        `$this$LazyColumn`.item(
            "QUESTION_LIKE_COMMENT_FOLLOW_ITEM",
            ItemContentType.QUESTION_LIKE_COMMENT_FOLLOW_ITEM,
            ComposableLambda(
                LazyItemRenderer(
                    state.likeCount,
                    state.commentCount,
                    state.followerCount,
                    state.isMine,
                    onAction,
                ),
                true,
                837371561,
            ),
        )
        // As a sticky header, the sort control stays pinned while the messages below it scroll.
        `$this$LazyColumn`.stickyHeader(
            "DISCUSSION_SORT_ITEM",
            ItemContentType.DISCUSSION_SORT_ITEM,
            ComposableLambda(SortItemLambda(10, sortState, onAction), true, -1512042426),
        )
        // The loading check comes first, so an empty list that is still loading shows placeholders
        // rather than the empty message.
        if (listState.itemCount() == 0 && isLoading.value as Boolean) {
            // Placeholder rows while the list is still empty
            val placeholders = StateDefaults.PLACEHOLDER_MESSAGES
            val keyFactory = ComposableLambdaFactory(11)
            val contentTypeFactory = ComposableLambdaFactory(12)
            val count = placeholders.c()
            // Placeholder keys and content types come from the same placeholder list, passed
            // through their own factories.
            `$this$LazyColumn`.items(
                count,
                ItemIndexLambda(8, keyFactory, placeholders),
                ItemIndexLambda(9, contentTypeFactory, placeholders),
                ComposableLambda(PlaceholderItemContent(7, placeholders), true, -632812321),
            )
        } else if (listState.itemCount() == 0 &&
            !(hasReplies.value as Boolean) &&
            !(showSort.value as Boolean) &&
            showEmpty.value as Boolean
        ) {
            // This branch requires showSort to be false, so the trailing sort item can never
            // appear together with the empty message.
            `$this$LazyColumn`.item(
                "DISCUSSION_EMPTY_MESSAGE",
                ItemContentType.DISCUSSION_EMPTY_MESSAGE,
                ComposableLambda(ComposeContentLambda(sortState, 9), true, -138072005),
            )
        } else {
            // The count is read again from the pager, so this branch lists every item currently
            // loaded.
            val count = listState.itemCount()
            `$this$LazyColumn`.items(
                count,
                PagingKeys.itemKey(listState, ComposableLambdaFactory(13)),
                PagingKeys.itemContentType(listState, ComposableLambdaFactory(14)),
                ComposableLambda(LazyItemContent(7, onAction, listState), true, -1292151809),
            )
        }
        // This check runs after whichever body branch was chosen, so the extra item follows
        // placeholders or messages alike.
        if (showSort.value as Boolean) {
            // The CommunityMessageUi class serves as the content type, so this item is grouped
            // with message rows for reuse.
            `$this$LazyColumn`.item(
                StateDefaults.DEFAULT_STATE.messageId.value,
                CommunityMessageUi::class.java,
                ComposableSingleton,
            )
        }
    }
}
