/*
 * Draws the two kinds of rows in the community lists: a topic row and a question card. Each takes
 * a UI model and an optional click callback. When the callback is null, no clickable modifier is
 * added, which is how the placeholder rows stay untappable. Images load through Coil's AsyncImage
 * over a shared grey background. The question card reads all its fields from question.getLayout()
 * and builds the id it reports from question.getDepth().
 */
package app.community6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content2.QuestionId
import coil.compose.AsyncImage
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** Grey of an image not loaded yet (and of the placeholder rows). */
private val ImagePlaceholder = Color(0xFFE0E0E0)

/**
 * A row of the community topic list: the topic's image and name. A click hands the topic id to [onClick];
 * the placeholder rows shown before the first page get no [onClick] and cannot be tapped.
 */
@Composable
fun CommunityTopicItem(topic: CommunityTopicUi, onClick: ((Any) -> Unit)? = null) {
    // clickable comes before padding in the chain, so the tap area covers the padded row, not only
    // its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable { onClick(topic.topicId) } else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty image string becomes a null model rather than being passed on as a URL; the
        // clipped grey background stays visible behind the image until it draws.
        AsyncImage(
            model = topic.topicImage.ifEmpty { null },
            contentDescription = topic.topicName,
            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)).background(ImagePlaceholder),
        )
        Spacer(Modifier.width(12.dp))
        // Long topic names are cut at two lines and end in an ellipsis.
        Text(topic.topicName, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * A card of a community question list: its topic, the question, the first message (or the empty-message
 * title), likes, comments and whether the user follows it. A click hands the question id to [onClick]; the
 * placeholder cards get no [onClick].
 */
@Composable
fun CommunityQuestionItem(question: ItemLayoutSpec, onClick: ((Any) -> Unit)? = null) {
    // One layout object feeds the whole card, so every field shown comes from the same value.
    val ui = question.getLayout()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable { onClick(QuestionId(question.getDepth())) } else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = ui.topic.topicImage.ifEmpty { null },
                contentDescription = null,
                modifier = Modifier.size(24.dp).clip(RoundedCornerShape(4.dp)).background(ImagePlaceholder),
            )
            Spacer(Modifier.width(8.dp))
            Text(ui.topic.topicName, style = MaterialTheme.typography.labelMedium)
        }
        Text(ui.info.questionName, style = MaterialTheme.typography.titleMedium)
        // The thumbnail is laid out only for a non-empty URL, so a question without one leaves no
        // gap.
        if (ui.info.thumbnailUrl.isNotEmpty()) {
            AsyncImage(
                model = ui.info.thumbnailUrl,
                contentDescription = ui.info.questionName,
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(ImagePlaceholder),
            )
        }
        // Any message that is not a CommunityTextMessageUi shows the empty-message title instead
        // of text.
        when (val message = ui.message) {
            is CommunityTextMessageUi -> {
                // The preview text is capped at four lines with an ellipsis.
                Text(message.text, style = MaterialTheme.typography.bodyMedium, maxLines = 4, overflow = TextOverflow.Ellipsis)
                // The "more" label follows the model's isNeedToShowMore flag, not whether the text
                // overflowed its four lines here.
                if (message.isNeedToShowMore) {
                    Text(stringResource(R.string.community_question_more_text), style = MaterialTheme.typography.labelMedium)
                }
            }
            else -> Text(stringResource(R.string.community_question_empty_message_title), style = MaterialTheme.typography.bodyMedium)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A filled heart means the user liked the question; otherwise the outline is drawn.
            Icon(
                if (ui.like.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            Spacer(Modifier.width(4.dp))
            // The like and comment counts arrive already formatted as titles and are shown as
            // given.
            Text(ui.like.digits.title, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.width(16.dp))
            Text(ui.totalComments.title, style = MaterialTheme.typography.labelMedium)
            // The star and its spacer are added together, so an unfollowed question leaves no
            // trailing space.
            if (ui.isFollowed) {
                Spacer(Modifier.width(16.dp))
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(18.dp))
            }
        }
    }
}
