/*
 * Draws a message thread as one screen: a top bar, a list whose first item is the answered message
 * (a spinner while it loads) followed by the paged replies, and a reply row kept at the bottom. No
 * state is kept here. Every shown value is read from State and every tap becomes an Action for
 * onEvent, so the view model owns the typed text, the sending and the likes. MessageItem draws
 * each message and picks the buttons under it.
 */
package app.messageui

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.events.Action
import app.chat.events.BackClick
import app.chat.events.LikeMessageClick
import app.chat.events.OnRetrySendMessageClick
import app.chat.events.SendMessageClick
import app.chat.events.State
import app.chat.events.UpdateMessage
import app.community6.CommunityMessageUi
import app.community6.DislikeAction
import app.community6.ErrorMessageStyle
import app.community6.LikeAction
import kotlinx.coroutines.flow.Flow
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The message thread's content: the toolbar with its back button, the message answered, its replies as
 * the view model pages them (like; a failed one offers retry) and the field to write a reply with its send button;
 * every tap goes to [onEvent] as the thread's actions.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ParentMessageStateScreen(state: State, onEvent: (Action) -> Unit) {
    // The state holds the paging flow untyped, so it is cast here. collectAsLazyPagingItems
    // collects it for as long as this composable stays in the composition.
    val replies = (state.pagingThreadMessage.pagingThreadMessage as Flow<PagingData<CommunityMessageUi>>).collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onEvent(BackClick) }) {
                Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
            }
            Text(stringResource(R.string.community_thread_toolbar), style = MaterialTheme.typography.titleMedium)
        }
        // weight(1f) gives the list all the height left by the toolbar and the reply row, which
        // keeps the reply row at the bottom.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            item {
                // While the topic loads, a spinner takes its place; the replies below still
                // render.
                if (state.threadTopic.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
                else MessageItem(state.threadTopic.message, MaterialTheme.typography.titleSmall, onEvent)
            }
            // Reading replies[index] also tells Paging which rows are in view, which starts the
            // next page's load. A null placeholder renders nothing.
            items(replies.itemCount) { index ->
                replies[index]?.let { MessageItem(it, MaterialTheme.typography.bodyMedium, onEvent) }
            }
        }
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field shows state.message and only reports each change as UpdateMessage, so
            // typed text appears only once the view model writes it back into the state.
            OutlinedTextField(
                value = state.message,
                onValueChange = { onEvent(UpdateMessage(it)) },
                modifier = Modifier.weight(1f).testTag("thread_message_field"),
                placeholder = { Text(stringResource(R.string.community_discussion_write_message_title)) },
            )
            // Send is disabled while isMessageLoading is true, so a second tap cannot send again
            // while a send is still running.
            IconButton(onClick = { onEvent(SendMessageClick) }, enabled = !state.isMessageLoading, modifier = Modifier.testTag("thread_send")) {
                Icon(Icons.Filled.Send, contentDescription = null)
            }
        }
    }
}

/** One message of the thread: its text and likes; a failed send offers retry. */
@Composable
private fun MessageItem(message: CommunityMessageUi, style: TextStyle, onEvent: (Action) -> Unit) {
    // A message whose serverId is null gets no like button. It gets only retry, and only if its
    // type is ErrorMessageStyle.
    val serverId = message.messageId.messageId
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(message.text, style = style)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The branches are checked in order, so a failed message shows retry even when it has
            // a serverId. Retry passes messageId.id, while likes pass the server id.
            when {
                message.type is ErrorMessageStyle -> IconButton(onClick = { onEvent(OnRetrySendMessageClick(message.messageId.id)) }) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
                serverId != null -> {
                    // The tap toggles the like: a liked message sends DislikeAction, any other
                    // sends LikeAction. Both carry serverId.id, and the icon below reads the same
                    // isLiked flag.
                    IconButton(
                        onClick = { onEvent(LikeMessageClick(if (message.like.isLiked) DislikeAction(serverId.id) else LikeAction(serverId.id))) },
                        modifier = Modifier.testTag("thread_like_${serverId.id}"),
                    ) {
                        Icon(if (message.like.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
                    }
                    Text(message.like.digits.title)
                }
            }
        }
    }
    // The divider sits outside the Column, below every message including the topic.
    HorizontalDivider()
}
