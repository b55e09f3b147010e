/*
 * Lays out the top of the add-review form inside a column: a full-width product card, a question
 * title, a rating slider and a prompt beneath it, separated by fixed 24dp and 16dp spacers. Both
 * interactive pieces report to the one onChange callback, the card click wrapped as EventAction
 * with code 6 and slider changes as EventCallback with code 15.
 */
package app.ui.review

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import product.ui.SimpleProductItemUi
import app.ui.actions.EventAction
import app.ui.callbacks.EventCallback
import app.ui.common2.ProductItem
import app.ui.slider.SettingsSlider
import app.preview.ColorPalette
import app.preview.TextStyles
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The rating parameter is the product shown in the card, and enabled only controls whether that
 * card offers sharing.
 */
@Composable
internal fun ColumnScope.AddReviewContent(
    rating: SimpleProductItemUi,
    enabled: Boolean,
    showRating: Boolean,
    ratingValue: Float,
    onChange: (Any) -> Unit
) {
    // The product card and the slider forward their events through onChange
    ProductItem(
        modifier = Modifier.fillMaxWidth(),
        productItemUi = rating,
        enableShare = enabled,
        onClick = remember(onChange) { EventAction(onChange, 6) }
    )

    Spacer(modifier = Modifier.height(24.dp))

    Text(
        text = stringResource(R.string.user_review_add_question_title),
        style = TextStyles.title,
        color = ColorPalette.textPrimary
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Each wrapper is remembered with onChange as key, so it is rebuilt only when onChange
    // changes, not on every recomposition; showRating only toggles the slider's animation, while
    // ratingValue sets its position.
    SettingsSlider(
        value = ratingValue,
        onValueChange = remember(onChange) { EventCallback(onChange, 15) },
        iconSize = 40.dp,
        shouldAnimate = showRating
    )

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.user_review_add_rate_product_title),
        style = TextStyles.subtitle,
        color = ColorPalette.textPrimary
    )
}
