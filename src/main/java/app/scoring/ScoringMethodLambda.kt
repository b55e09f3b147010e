/*
 * Holds two composable lambdas for a product screen's scoring-method entry. The first draws a
 * title row with an arrow and a description under it. The second shows ScoringMethodButton with a
 * click that does nothing. Because they are vals of an object, each lambda is created once and
 * shared by every caller.
 */
package app.scoring

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.preview.TextStyles
import app.scoring.button.ScoringMethodButton
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

internal object ScoringMethodLambda {

    // Title row with an arrow, followed by the scoring method description.
    val scoringMethodContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
        ) {
            // SpaceBetween pushes the title to the start and the arrow to the end, and both are
            // centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The palette value is turned into the packed ULong form that this Color
                // constructor takes.
                Text(
                    text = stringResource(R.string.product_scoring_method_title),
                    color = Color(ColorPalette.primaryText.toULong()),
                    style = TextStyles.title,
                )
                // A null contentDescription marks the arrow as decorative. Its tint comes from the
                // theme, not from ColorPalette.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            // This keeps a fixed 6 dp gap between the title row and the description.
            Spacer(Modifier.height(6.dp))
            // Full width lets the description wrap across the whole padded column.
            Text(
                text = stringResource(R.string.product_scoring_method_description),
                modifier = Modifier.fillMaxWidth(),
                color = Color(ColorPalette.secondaryText.toULong()),
                style = TextStyles.body,
            )
        }
    }

    /**
     * The empty onClick means tapping the button in this preview does nothing.
     */
    val scoringMethodPreview: @Composable () -> Unit = {
        ScoringMethodButton(onClick = {})
    }
}
