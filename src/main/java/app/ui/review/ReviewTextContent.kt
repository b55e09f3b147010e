/*
 * Shows the review text section: a title, a 16dp gap, then an AnimatedContent that cross-fades
 * between the editable review input and its placeholder whenever checked changes. The content
 * lambda comes from AnimatedReviewContent and is rebuilt on each recomposition, so both the
 * outgoing and incoming sides always see the current text, maxLines and checked values, while the
 * branch each one shows follows its own target state.
 */
package app.ui.review

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.preview.TextStyles
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

@Composable
internal fun ColumnScope.ReviewTextContent(
    checked: Boolean,
    text: String,
    maxLines: Int,
    onValueChange: (Any) -> Unit
) {
    Text(
        text = stringResource(R.string.user_review_add_text_title),
        style = TextStyles.title,
        color = androidx.compose.ui.graphics.Color(ColorPalette.textPrimary.toULong())
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The transition spec is remembered without keys, so one fade-in-together-with-fade-out lambda
    // is kept for the life of this composable.
    AnimatedContent(
        targetState = checked,
        transitionSpec = remember<AnimatedContentTransitionScope<Boolean>.() -> ContentTransform> {
            { fadeIn() togetherWith fadeOut() }
        },
        content = AnimatedReviewContent(
            checked = checked,
            text = text,
            onValueChange = onValueChange,
            maxLines = maxLines
        )
    )
}
