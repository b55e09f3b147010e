/*
 * Draws a paged list of community questions in a LazyColumn and turns each row's taps into
 * callbacks. A tap on the row opens the question, a tap on the topic label opens its topic, and
 * the two icon buttons emit a like or follow action chosen from the row's current state. Rows
 * whose item is not a CommunityQuestionLoaded draw nothing. The follow extension sends a follow
 * action to the view model and returns only the failure, with null on success or for any other
 * action type.
 */
package app.community8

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
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.community3.CommunityQuestionViewModel
import app.community6.ChatAction
import app.community6.ClickAction
import app.community6.CommunityQuestionLoaded
import app.community6.DislikeAction
import app.community6.FollowAction
import app.community6.LikeAction
import app.community6.UnfollowAction
import app.content2.QuestionId
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * A question list of the community tab (the popular and saved segments): each question with its topic (a tap opens
 * the topic), its text (a tap opens the discussion), its like and follow toggles and its comment count.
 */
@Composable
internal fun QuestionListContent(
    questions: LazyPagingItems<Any>,
    onQuestion: (QuestionId) -> Unit,
    onTopic: (Int) -> Unit,
    onLike: (ChatAction) -> Unit,
    onFollow: (ClickAction) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        // Each paged index gets one slot. questions[index] returns null while that index is still
        // a placeholder.
        items(questions.itemCount) { index ->
            val item = questions[index] as? CommunityQuestionLoaded ?: return@items
            val id = item.questionId
            val question = item.question
            // A click anywhere on the row opens the discussion. The topic label below has its own
            // clickable, so a tap on the label calls onTopic instead.
            Column(Modifier.fillMaxWidth().testTag("community_question_$id").clickable { onQuestion(QuestionId(id)) }.padding(16.dp)) {
                Text(
                    question.topic.topicName,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.clickable { onTopic(question.topic.topicId.id) },
                )
                Text(question.info.questionName, style = MaterialTheme.typography.titleSmall)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The action follows the state drawn now. A liked question (isLiked true)
                    // sends DislikeAction(id) and an unliked one sends LikeAction(id). The icon
                    // changes only when the list delivers an item with the new flag.
                    IconButton(onClick = { onLike(if (question.like.isLiked) DislikeAction(id) else LikeAction(id)) }, Modifier.testTag("community_question_like_$id")) {
                        Icon(if (question.like.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
                    }
                    Text(question.like.digits.title)
                    Icon(painterResource(R.drawable.ic_comments), contentDescription = null)
                    Text(question.totalComments.title)
                    // Following works the same way: isFollowed true sends UnfollowAction(id),
                    // false sends FollowAction(id).
                    IconButton(onClick = { onFollow(if (question.isFollowed) UnfollowAction(id) else FollowAction(id)) }) {
                        Icon(painterResource(if (question.isFollowed) R.drawable.ic_followed else R.drawable.ic_unfollowed), contentDescription = null)
                    }
                }
            }
            // The divider is emitted only after a drawn row, so a skipped slot adds no divider.
            HorizontalDivider()
        }
    }
}

/** A follow (or unfollow) of a listed question through the question interactor; the failure, if any. */
internal suspend fun CommunityQuestionViewModel.follow(action: ClickAction): Throwable? = when (action) {
    is FollowAction -> refreshAnswers(QuestionId(action.targetId))
    is UnfollowAction -> removeVote(QuestionId(action.targetId))
    else -> Result.success(Unit)
}.exceptionOrNull()
