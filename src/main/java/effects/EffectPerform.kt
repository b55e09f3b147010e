/*
 * Draws a question discussion screen from a State and turns every tap or keystroke into a
 * ChatEvent for onAction. No state is kept here: the view model keeps it and sends it back. The
 * messages come as a paging flow that is collected into lazy items, and each item is drawn by
 * MessageItem. Which controls a message gets depends on its send status and whether it has a
 * server id. LikeButton is shared by the question and by each message.
 */
package effects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.actions5.ChatEvent
import app.actions5.FollowQuestionClick
import app.actions5.LikeMessageClick
import app.actions5.LikeQuestionClick
import app.actions5.MessageSortSelectedTab
import app.actions5.OnBackClick
import app.actions5.OnReplyMessageClick
import app.actions5.OnRetrySendMessageClick
import app.actions5.OnUpdateMessage
import app.actions5.ReportMessageClick
import app.actions5.SendMessageClick
import app.actions5.State
import app.community6.CommunityLikeUi
import app.community6.CommunityMessageUi
import app.community6.DislikeAction
import app.community6.ErrorMessageStyle
import app.community6.FollowAction
import app.community6.LikeAction
import app.community6.PublishingMessageStyle
import app.community6.UnfollowAction
import app.model.ui.MessageType
import kotlinx.coroutines.flow.Flow
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The question discussion's content: the toolbar with its back button, the question with its like and
 * follow toggles, the sort tabs (popular, newest, mine), the messages as the view model pages them (like, reply,
 * report; a failed one offers retry) and the field to write a message with its send button; every tap goes to
 * [onAction] as the discussion's events.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun EffectPerform(state: State, onAction: (ChatEvent) -> Unit) {
    // The paging flow arrives untyped and is cast to CommunityMessageUi pages. Collecting it as
    // lazy items recomposes the list whenever pages load or refresh.
    val messages = (state.pagingMessage.pagingMessage as Flow<PagingData<CommunityMessageUi>>).collectAsLazyPagingItems()
    val question = state.questionInfo
    // This one question id is used by both the like/dislike and the follow/unfollow actions below.
    val id = question.questionId.id
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(OnBackClick) }) {
                Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
            }
            Text(stringResource(R.string.community_discussion_toolbar), style = MaterialTheme.typography.titleMedium)
        }
        // weight(1f) lets the list take the height left between the toolbar and the input row, so
        // the input row stays at the bottom.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            item {
                Column(Modifier.padding(16.dp)) {
                    Text(question.name, style = MaterialTheme.typography.headlineSmall)
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        LikeButton(question.like, "question_like") {
                            // The action is chosen from the liked flag as it is now. If it is
                            // liked, a tap sends DislikeAction, otherwise LikeAction. The next tap
                            // flips only after the view model changes question.like.
                            onAction(LikeQuestionClick(if (question.like.isLiked) DislikeAction(id) else LikeAction(id)))
                        }
                        Icon(painterResource(R.drawable.ic_comments), contentDescription = null)
                        Text(question.totalComments.title)
                        IconButton(
                            onClick = { onAction(FollowQuestionClick(if (question.isFollowed) UnfollowAction(id) else FollowAction(id))) },
                            modifier = Modifier.testTag("question_follow"),
                        ) {
                            Icon(painterResource(if (question.isFollowed) R.drawable.ic_followed else R.drawable.ic_unfollowed), contentDescription = null)
                        }
                    }
                }
                // The order of this list sets the tab order, and so the index TabRow highlights.
                val sorts = listOf(MessageType.POPULAR, MessageType.NEWEST, MessageType.BY_ME)
                // indexOf returns -1 when the selected type is not one of these three.
                // coerceAtLeast(0) turns that into 0, so the indicator then sits under POPULAR
                // even though no tab reports selected.
                TabRow(selectedTabIndex = sorts.indexOf(state.selectedMessageType).coerceAtLeast(0)) {
                    sorts.forEach { sort ->
                        Tab(
                            selected = sort == state.selectedMessageType,
                            onClick = { onAction(MessageSortSelectedTab(sort)) },
                            modifier = Modifier.testTag("message_sort_${sort.name}"),
                            text = { Text(sort.name) },
                        )
                    }
                }
            }
            // The lazy items' itemCount is also 0 before the first page has loaded, so this empty
            // text can show while loading too.
            if (messages.itemCount == 0) {
                item { Text(stringResource(R.string.community_question_empty_message_title), Modifier.padding(16.dp)) }
            }
            // Reading messages[index] is what lets Paging load more pages as rows come into view.
            // A null placeholder draws nothing.
            items(messages.itemCount) { index ->
                messages[index]?.let { MessageItem(it, onAction) }
            }
        }
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field only shows state.message. Each keystroke is sent as OnUpdateMessage, and
            // the shown text changes once the view model updates the state.
            OutlinedTextField(
                value = state.message,
                onValueChange = { onAction(OnUpdateMessage(it)) },
                modifier = Modifier.weight(1f).testTag("discussion_message_field"),
                placeholder = { Text(stringResource(R.string.community_discussion_write_message_title)) },
            )
            // SendMessageClick carries no text, so the message sent is whatever the view model
            // holds as state.message.
            IconButton(onClick = { onAction(SendMessageClick) }, modifier = Modifier.testTag("discussion_send")) {
                Icon(Icons.Filled.Send, contentDescription = null)
            }
        }
    }
}

/**
 * Emits the heart button and its count as siblings with no container, so they sit inside the
 * caller's Row and use its spacing.
 */
@Composable
private fun LikeButton(like: CommunityLikeUi, tag: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag(tag)) {
        Icon(if (like.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
    }
    Text(like.digits.title)
}

/** One message: its text, its likes, its replies (a tap opens the thread), report; a failed send offers retry. */
@Composable
private fun MessageItem(message: CommunityMessageUi, onAction: (ChatEvent) -> Unit) {
    // The server id stays null until the message is published. Until then the like, reply and
    // report controls are not shown.
    val serverId = message.messageId.messageId
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(message.text, style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The branch order matters. The error check comes first, so a failed message with no
            // server id still gets retry, keyed by the local id, not the server one.
            when {
                message.type is ErrorMessageStyle -> IconButton(onClick = { onAction(OnRetrySendMessageClick(message.messageId.id)) }) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
                // A message that is still publishing, or any message without a server id, shows no
                // controls in this row.
                message.type is PublishingMessageStyle || serverId == null -> Unit
                else -> {
                    LikeButton(message.like, "message_like_${serverId.id}") {
                        onAction(LikeMessageClick(if (message.like.isLiked) DislikeAction(serverId.id) else LikeAction(serverId.id)))
                    }
                    Row(
                        Modifier.clickable { onAction(OnReplyMessageClick(serverId)) }.testTag("message_replies_${serverId.id}"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painterResource(R.drawable.ic_comments), contentDescription = null)
                        Text(message.reply.count.toString())
                    }
                    // Report gets the full message, not just its id.
                    IconButton(onClick = { onAction(ReportMessageClick(message)) }, modifier = Modifier.testTag("message_report_${serverId.id}")) {
                        Icon(Icons.Filled.Warning, contentDescription = null)
                    }
                }
            }
        }
    }
    // The divider is emitted after the message's Column, so it is drawn below each message,
    // including failed ones.
    HorizontalDivider()
}
