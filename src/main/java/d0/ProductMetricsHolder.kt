/*
 * Shows a topic's header and its paged questions, built entirely from the QaScreenState it is
 * given. The state's untyped paging flow is collected into lazy items, and only loaded question
 * items are drawn. Every tap turns into a QaAction sent through onAction. Like and follow buttons
 * choose their action from the state they currently show, so their icons change only when a new
 * state arrives.
 */
package d0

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import app.community6.CommunityQuestionLoaded
import app.community6.DislikeAction
import app.community6.FollowAction
import app.community6.LikeAction
import app.community6.UnfollowAction
import app.content2.QuestionId
import app.topic.TopicTextUi
import kotlinx.coroutines.flow.Flow
import qa.discussion.BackClick
import qa.discussion.FollowClick
import qa.discussion.LikeClick
import qa.discussion.QaAction
import qa.discussion.QaScreenState
import qa.discussion.QuestionClick
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The topic page's content: the toolbar with its back button, the topic's name and description, then
 * the topic's questions as the view model pages them, each with its like and follow toggles; taps go to
 * [onAction] as the page's actions.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun ProductMetricsHolder(state: QaScreenState, onAction: (QaAction) -> Unit) {
    // The state stores the flow untyped, so it is cast to PagingData of Any. Reading an item by
    // index later is what tells Paging to load further pages.
    val questions = (state.pagingTopicQuestions.pagingTopicQuestions as Flow<PagingData<Any>>).collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(BackClick) }) {
                Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
            }
            Text(stringResource(R.string.community_topic_toolbar), style = MaterialTheme.typography.titleMedium)
        }
        // weight(1f) gives the list all the column height left below the toolbar row.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            // The name and description form the list's first item, so they scroll away with the
            // questions.
            item {
                Column(Modifier.padding(16.dp)) {
                    TopicText(state.topicInfo.name, MaterialTheme.typography.headlineSmall)
                    TopicText(state.topicInfo.description, MaterialTheme.typography.bodyMedium)
                }
            }
            // A slot that is still a null placeholder, or holds anything other than
            // CommunityQuestionLoaded, draws nothing but keeps its index.
            items(questions.itemCount) { index ->
                val item = questions[index]
                if (item is CommunityQuestionLoaded) QuestionItem(item, onAction)
            }
        }
    }
}

@Composable
private fun TopicText(text: TopicTextUi, style: androidx.compose.ui.text.TextStyle) {
    // While a text is loading, the spinner takes its place and no text is shown.
    if (text.isLoading) CircularProgressIndicator() else Text(text.text, style = style)
}

/** One question of the topic: its text opens the discussion, the heart likes it, the bookmark follows it. */
@Composable
private fun QuestionItem(item: CommunityQuestionLoaded, onAction: (QaAction) -> Unit) {
    val id = item.questionId
    val question = item.question
    // Test tags embed the question id, so each row and its buttons can be found by id. clickable
    // sits before padding, so the padded area is tappable too.
    Column(Modifier.fillMaxWidth().testTag("topic_question_$id").clickable { onAction(QuestionClick(QuestionId(id))) }.padding(16.dp)) {
        Text(question.info.questionName, style = MaterialTheme.typography.titleSmall)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The action is the opposite of what is shown: a liked question sends DislikeAction,
            // an unliked one LikeAction, both wrapped in LikeClick.
            IconButton(
                onClick = { onAction(LikeClick(if (question.like.isLiked) DislikeAction(id) else LikeAction(id))) },
                modifier = Modifier.testTag("topic_question_like_$id"),
            ) {
                Icon(if (question.like.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
            }
            Text(question.like.digits.title)
            Icon(painterResource(R.drawable.ic_comments), contentDescription = null)
            Text(question.totalComments.title)
            // Following works the same way: a followed question sends UnfollowAction, an
            // unfollowed one FollowAction, inside FollowClick.
            IconButton(
                onClick = { onAction(FollowClick(if (question.isFollowed) UnfollowAction(id) else FollowAction(id))) },
                modifier = Modifier.testTag("topic_question_follow_$id"),
            ) {
                Icon(painterResource(if (question.isFollowed) R.drawable.ic_followed else R.drawable.ic_unfollowed), contentDescription = null)
            }
        }
    }
    // The divider comes from QuestionItem itself, so every lazy item ends with its own separator,
    // including the last.
    HorizontalDivider()
}
