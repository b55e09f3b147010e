/*
 * Lays out the rating-update dialog body from a RatingUpdateContent, turning its title,
 * description and button texts into strings during composition and stacking them centered in a
 * column. The button sends the single ProductRatingUpdateAction object, so it carries no data
 * about which mode was shown.
 */
package ratingui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.preview.TextStyles
import app.rating.state.RatingUpdateContent
import ratingcontract.ProductRatingUpdateAction
import textres.asString

/** The rating-update dialog's body: the scored or rejected [mode]'s title, description and button. */
@Composable
fun ProductRatingUpdateContent(mode: RatingUpdateContent, onAction: (ProductRatingUpdateAction) -> Unit) {
    // All three texts come from mode, so the scored and rejected versions differ only in wording,
    // not in layout.
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = mode.title.asString(), style = TextStyles.title)
        Text(text = mode.description.asString(), style = TextStyles.body)
        Button(onClick = { onAction(ProductRatingUpdateAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = mode.button.asString())
        }
    }
}
