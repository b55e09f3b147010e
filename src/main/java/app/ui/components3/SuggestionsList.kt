/*
 * Builds a single LazyColumn whose first item is the header row and whose remaining items are the
 * suggestions in list order. Nothing is handled here: the close tap and each suggestion tap are
 * only reported through the one onAction callback. The title, the close icon's tint and every
 * suggestion's text share the same primary text colour.
 */
package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.AppTypography
import app.preview.ColorPalette
import app.questionnaire.items.SuggestionUi
import app.suggestion.ui.OnCloseClick
import app.suggestion.ui.OnSelectSuggestion
import app.suggestion.ui.SuggestionAction
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The skin helper's all-suggestions dialog body: a title row with a close button ([OnCloseClick]) and one tappable
 * row per suggestion ([OnSelectSuggestion] with it).
 */
@Composable
fun SuggestionsList(suggestions: List<SuggestionUi>, onAction: (SuggestionAction) -> Unit, modifier: Modifier?) {
    // ColorPalette holds packed colour values; Color(ULong) rebuilds the Compose Color from those
    // bits.
    val textColor = Color(ColorPalette.TextPrimary.toULong())
    // A null modifier falls back to the empty Modifier.
    LazyColumn(modifier ?: Modifier) {
        // The header is an ordinary lazy item, so it scrolls away with the suggestions rather than
        // staying pinned.
        item {
            Row(
                Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.skin_helper_suggestion_title), color = textColor, style = AppTypography.titleLarge)
                // The tap only reports OnCloseClick; closing the dialog is left to whoever
                // receives the action.
                IconButton(onClick = { onAction(OnCloseClick) }) {
                    Icon(painterResource(R.drawable.ic_close_outlined_regular), contentDescription = null, tint = textColor)
                }
            }
        }
        // Rows are keyed by position, and an empty list leaves only the header. The outer padding
        // sits outside the background and click area, so it makes the gap between cards; the inner
        // padding sits inside the rounded card.
        items(suggestions) { suggestion ->
            Text(
                suggestion.text,
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .background(Color(ColorPalette.CardBackground.toULong()), RoundedCornerShape(12.dp))
                    .clickable { onAction(OnSelectSuggestion(suggestion)) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = textColor
            )
        }
    }
}
