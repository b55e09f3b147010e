/*
 * Builds the review form's labelled checkbox row and two preset rows, share-my-profile and
 * recommend-this-product, that fill in the titles from string resources. The presets are held as
 * composable lambdas. The two entry points take an explicit Composer, turn a null modifier into an
 * empty Modifier and call a lambda through x1.cast, with 0 as the changed flags.
 */
package app.ui.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.checkbox.RoundCheckbox
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * A review form toggle: [title] with a round checkbox showing [checked]; a tap sends the new value to
 * [onChange] unless [isLoading]. [description], when given, stands under the row (as ReviewSection's share row).
 */
@Composable
internal fun ReviewToggleRow(
    modifier: Modifier,
    title: String,
    description: String?,
    checked: Boolean,
    isLoading: Boolean,
    onChange: (Boolean) -> Unit,
) {
    val textColor = Color(ColorPalette.textPrimary.toULong())
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the checkbox leaves, so the checkbox stays
            // at the row's end and a long title wraps instead of pushing it out.
            Text(text = title, modifier = Modifier.weight(1f), color = textColor, style = TextStyles.body)
            // While loading, null is passed in place of onChange, so a tap during a save has no
            // callback to reach.
            RoundCheckbox(checked, if (isLoading) null else onChange)
        }
        // The spacer and caption appear only when a description is given, so a row without one is
        // just the title and the checkbox.
        if (description != null) {
            Spacer(modifier = Modifier.height(4.dp))
            // The 40 dp end padding keeps the description out of the space at the row's end.
            Text(text = description, modifier = Modifier.padding(end = 40.dp), color = textColor, style = TextStyles.caption)
        }
    }
}

/**
 * The share preset has both a title and a description from resources; the caller's state and
 * callback pass through unchanged.
 */
private val shareProfileToggle: @Composable (Modifier, Boolean, Boolean, (Boolean) -> Unit) -> Unit =
    { modifier, checked, isLoading, onChange ->
        ReviewToggleRow(
            modifier, stringResource(R.string.user_review_add_share_profile_title),
            stringResource(R.string.user_review_add_share_profile_description), checked, isLoading, onChange,
        )
    }

/**
 * The recommend preset passes a null description, so its row has no spacer or caption.
 */
private val recommendationToggle: @Composable (Modifier, Boolean, Boolean, (Boolean) -> Unit) -> Unit =
    { modifier, checked, isLoading, onChange ->
        ReviewToggleRow(modifier, stringResource(R.string.user_review_add_recommendation_to_product), null, checked, isLoading, onChange)
    }

/** Compiled form of the share-my-skin-profile toggle (UiComponents.SkinCareTip); [onChange] gets the new Boolean. */
internal fun shareProfileToggle(modifier: Modifier?, checked: Boolean, isLoading: Boolean, onChange: Function1<*, *>, composer: Composer) {
    // A null modifier becomes an empty Modifier; the lambda is called with the given composer and
    // with 0 as the changed flags, and the incoming changed value is not used.
    x1.cast<Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>>(shareProfileToggle)(modifier ?: Modifier, checked, isLoading, onChange, composer, 0)
}

/** Compiled form of the recommend-this-product toggle (toggles.ToggleComponents.ToggleOption). */
internal fun recommendationToggle(modifier: Modifier?, checked: Boolean, isLoading: Boolean, onChange: Function1<*, *>, composer: Composer) {
    // This is the same call shape as the share entry point, but it calls the recommend preset.
    x1.cast<Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>>(recommendationToggle)(modifier ?: Modifier, checked, isLoading, onChange, composer, 0)
}
