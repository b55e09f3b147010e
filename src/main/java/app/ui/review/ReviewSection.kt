/*
 * Renders one of three layouts picked by variant: 0 gives a recommendation row with a round
 * checkbox, 1 gives a share-profile row with a checkbox and a caption below, and any other value
 * gives a single "see all" style label.
 */
package app.ui.review

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.checkbox.RoundCheckbox
import app.preview.ColorPalette
import app.preview.TextStyles
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

@Composable
internal fun ReviewSection(
    variant: Int,
    enabled: Boolean
) {
    // Any variant other than 0 or 1, negative values included, falls through to the label branch.
    when (variant) {
        0 -> {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all the row width left after the checkbox is measured,
                // which keeps the checkbox at the end edge however long the string is.
                Text(
                    text = stringResource(R.string.user_review_add_recommendation_to_product),
                    modifier = Modifier.weight(1f),
                    color = androidx.compose.ui.graphics.Color(ColorPalette.textPrimary.toULong()),
                    style = TextStyles.body
                )

                // Both checkbox rows pass enabled straight through as the checkbox's first
                // argument, with null as the second.
                RoundCheckbox(enabled, null)
            }
        }

        1 -> {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.user_review_add_share_profile_title),
                    modifier = Modifier.weight(1f),
                    color = androidx.compose.ui.graphics.Color(ColorPalette.textPrimary.toULong()),
                    style = TextStyles.body
                )

                RoundCheckbox(enabled, null)
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The 40dp end inset makes the caption narrower than the row above it, while its other
            // edges stay flush.
            Text(
                text = stringResource(R.string.user_review_add_share_profile_description),
                modifier = Modifier.padding(
                    top = 0.dp,
                    start = 0.dp,
                    bottom = 0.dp,
                    end = 40.dp
                ),
                color = androidx.compose.ui.graphics.Color(ColorPalette.textPrimary.toULong()),
                style = TextStyles.caption
            )
        }

        // Button label, dimmed while the flag is set
        else -> Text(
            text = stringResource(R.string.product_ingredients_see_all),
            color = MaterialTheme.colorScheme.primary.copy(alpha = if (enabled) 0.45f else 1f),
            style = TextStyles.button
        )
    }
}
