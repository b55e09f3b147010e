package app.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.model2.ItemDescriptor

/** A community question's like state (whether the user liked it, and the like count). */
typealias Like = app.community6.CommunityLikeUi

/** The like count beside the heart icon: [spacing] before it, the count's display text in [textStyle]. */
@Composable
fun LikeCount(count: ItemDescriptor, spacing: Dp, textStyle: TextStyle, textColor: Color, horizontalAlignment: Alignment.Horizontal) {
    Spacer(Modifier.size(spacing))
    Text(text = count.title, color = textColor, style = textStyle)
}
