/*
 * Renders AllRecommendationsStateUi as a header and a lazy list and reports every tap through
 * onAction. It keeps no state of its own, so the heart only changes when the caller supplies a new
 * state with an updated card.
 */
package app.dalmezo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.TextStyles
import app.recommendation.AllRecommendationsAction
import app.recommendation.AllRecommendationsStateUi
import app.recommendation.BackClick
import app.recommendation.OnRecommendationActionClick
import app.recommendation.OnRecommendationClick
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The "all recommendations" list: a back button, then one row per card (brand and product name); a row
 * opens its product ([OnRecommendationClick]), its heart toggles the favourite ([OnRecommendationActionClick]).
 */
@Composable
fun AllRecommendationsContent(state: AllRecommendationsStateUi, onAction: (AllRecommendationsAction) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(BackClick) }) {
                Image(painterResource(R.drawable.ic_arrow_left), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            Text(stringResource(R.string.product_recommendations), style = TextStyles.title)
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // Rows are keyed by productId, so scroll position and item state follow the product
            // when the list changes; LazyColumn requires unique keys, so two cards with the same
            // productId would fail. A tap on the row body sends OnRecommendationClick with the
            // whole card, while the heart's own button takes its taps itself.
            items(state.cards, key = { it.productId }) { card ->
                Row(
                    Modifier.fillMaxWidth().clickable { onAction(OnRecommendationClick(card)) }.padding(16.dp, 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(card.productItemUi.brandName, style = TextStyles.body)
                        Text(card.productItemUi.productName, style = TextStyles.title)
                    }
                    // The heart sends only the productId, not the card, so the receiver must find
                    // the card's favourite state itself.
                    IconButton(onClick = { onAction(OnRecommendationActionClick(card.productId)) }) {
                        // The icon shows card.isFavorite as given; a toggle appears only once the
                        // state is updated.
                        Image(
                            painterResource(if (card.isFavorite) R.drawable.ic_favorite_filled_no_shadow else R.drawable.ic_favorite_outline),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }
            }
        }
    }
}
