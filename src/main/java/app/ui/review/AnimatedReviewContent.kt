/*
 * Builds the content lambda for an AnimatedContent keyed on a Boolean.
 */
package app.ui.review

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.ui.input.ReviewInput
import app.ui.input.ReviewInputPlaceholder

internal fun AnimatedReviewContent(
    checked: Boolean,
    text: String,
    onValueChange: (Any) -> Unit,
    maxLines: Int
): @Composable AnimatedContentScope.(targetState: Boolean) -> Unit = { targetState ->
    if (!targetState) {
        // The branch follows targetState rather than checked, so the outgoing and incoming sides
        // of a transition each render their own state; false shows the editable input, true the
        // placeholder.
        ReviewInput(text, maxLines, checked, null, null, null, onValueChange)
    } else {
        ReviewInputPlaceholder()
    }
}
