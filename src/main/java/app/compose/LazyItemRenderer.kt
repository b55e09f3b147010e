/*
 * Renders one row of a lazy list, choosing the row composable from a fixed kind and reading the
 * row's data from the shared item list by index. The same action callback is handed to every
 * handler of the chosen row, so the caller tells the events apart from the value it receives.
 * Kinds 0 to 7 each expect one data type, and any other kind falls through to category rows.
 */
package app.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.community6.CommunityMessageUi
import app.community6.CommunityTopicUi
import app.community6.ItemLayoutSpec
import app.bridge.LoadedReview
import app.productreview.ListItem
import app.category.CategoryUi
import app.preview.ColorPalette
import app.tasks.AppUtils
import app.util3.AwaitAllHelper
import app.screens.TopicChip
import app.ui.compose.UiHelpers
import app.ui.compose2.MessageRowWithActions
import app.ui.compose6.UiComponents
import lookup.BrandList

/**
 * The kind and the item list are fixed for the life of the instance, so every index it is called
 * with must hold that kind's data type.
 */
class LazyItemRenderer(
    private val kind: Int, // selects which row layout this instance renders
    private val action: (Any) -> Unit,
    private val items: BrandList
) {
    /**
     * Meant to be called from a lazy list's item content with that item's scope, which the
     * animateItem modifiers need.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // A null entry renders nothing, while an entry of another type makes the cast
                // throw.
                val m = items.get(index) as CommunityMessageUi? ?: return
                // Passing null fade specs turns off the fade-in and fade-out, so only placement
                // changes are animated.
                MessageRowWithActions(
                    modifier = with(scope) { Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) }
                        .background(ColorPalette.rowBackground, RectangleShape).padding(horizontal = 16.dp),
                    message = m,
                    isOwn = false,
                    onOpenMenu = action,
                    onOpenThread = action
                )
            }
            1 -> {
                val data = items.get(index) as ListItem? ?: return
                AwaitAllHelper.ListItemRow(scope, data, action)
            }
            // Differs from kinds 3 and 4 only in the 16 dp side padding and the absence of a
            // delete handler.
            2 -> {
                val it = items.get(index) as ItemLayoutSpec? ?: return
                UiHelpers.CommunityQuestionPanel(
                    modifier = with(scope) { Modifier.padding(horizontal = 16.dp).animateItem() }.animateContentSize(),
                    post = it, onToggleLike = action, onEdit = action, onOpenThread = action
                )
            }
            3 -> {
                val it = items.get(index) as ItemLayoutSpec? ?: return
                UiHelpers.CommunityQuestionPanel(
                    modifier = with(scope) { Modifier.animateItem() }.animateContentSize(),
                    post = it, onToggleLike = action, onDelete = action, onEdit = action, onOpenThread = action
                )
            }
            4 -> {
                val it = items.get(index) as ItemLayoutSpec? ?: return
                UiHelpers.CommunityQuestionPanel(
                    modifier = with(scope) { Modifier.animateItem() }.animateContentSize(),
                    post = it, onToggleLike = action, onDelete = action, onEdit = action, onOpenThread = action
                )
            }
            // Items slide to new positions over 300 ms instead of the default placement spec.
            5 -> {
                val it = items.get(index) as CommunityTopicUi? ?: return
                TopicChip(
                    modifier = with(scope) { Modifier.animateItem(placementSpec = tween(durationMillis = 300)) },
                    topic = it, selected = false, onClick = action
                )
            }
            // With an item count of 5, index 4 passes false and indices 0 to 3 pass true.
            6 -> {
                val l = items.get(index) as LoadedReview? ?: return
                // the last row is rendered without its trailing divider
                AppUtils.ReviewListItem(l, action, action, action, index != (items.itemCount() - 1), with(scope) { Modifier.animateItem() })
            }
            // Uses no item scope, so moves within the list are not animated, only changes in the
            // row's size.
            7 -> {
                val it = items.get(index) as CommunityMessageUi? ?: return
                MessageRowWithActions(
                    modifier = Modifier.animateContentSize().background(ColorPalette.rowBackground, RectangleShape).padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    message = it, isOwn = false, onReply = action, onOpenMenu = action, onOpenThread = action
                )
            }
            else -> {
                // Any kind outside 0 to 7 lands here, and the row gets no animation modifier.
                val o = items.get(index) as CategoryUi? ?: return
                UiComponents.CategoryRow(o, onToggleLike = action)
            }
        }
    }
}
