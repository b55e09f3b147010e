/*
 * Renders a community topic as a clickable row with a round image and its name. The selected flag
 * both draws the two placeholder blocks and disables clicks. The shape parameter applies only to
 * the name's placeholder; the image is always circular.
 */
@file:JvmMultifileClass
@file:JvmName("ScreenComponentsKt")

package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.community6.CommunityTopicUi
import app.ui.placeholder.placeholder
import coil.compose.AsyncImage

/**
 * A community topic: its round image and its name in a row. A [selected] chip is a loading
 * placeholder (image and name drawn as blocks) and cannot be clicked.
 */
@Composable
fun TopicChip(
    modifier: Modifier = Modifier,
    topic: CommunityTopicUi,
    selected: Boolean,
    shape: Shape = RoundedCornerShape(7.dp),
    onClick: (CommunityTopicUi) -> Unit = {},
) {
    // Both placeholders share this grey at 20% alpha.
    val placeholderColor = Color.Gray.copy(alpha = 0.2f)
    // While selected, clickable is disabled, so onClick fires only for an unselected chip and
    // receives that chip's own topic.
    Row(
        modifier = modifier.clickable(enabled = !selected) { onClick(topic) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 40 dp image gets its placeholder in a circle and is then clipped to a circle, so
        // image and placeholder occupy the same round area.
        AsyncImage(
            model = topic.topicImage,
            contentDescription = "Community Topic Image",
            modifier = Modifier.size(40.dp).placeholder(selected, placeholderColor, CircleShape).clip(CircleShape),
            contentScale = ContentScale.Fit,
        )
        // When selected, the name shrinks to a block half the row's width and 14 dp tall, drawn in
        // the given shape; otherwise it fills the width.
        Text(
            text = topic.topicName,
            modifier = if (selected) Modifier.fillMaxWidth(0.5f).height(14.dp).placeholder(true, placeholderColor, shape) else Modifier.fillMaxWidth(),
        )
    }
}
