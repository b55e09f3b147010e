/*
 * Keeps one reusable lazy-list item lambda that draws the default community topic as a chip and
 * animates it when the item moves.
 */
package app.defaults2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.community6.CommunityTopicDefaults
import app.screens.TopicChip

object LazyItemContent {
    val content: @Composable LazyItemScope.() -> Unit = {
        TopicChip(
            Modifier.animateItem(),
            CommunityTopicDefaults.defaultTopic,
            true,
        )
    }
}
