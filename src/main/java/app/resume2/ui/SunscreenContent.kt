/*
 * Renders the sunscreen picks as stateless Compose UI: each tap becomes a ProductEvent handed to
 * the caller's onAction, and the screen changes only when the caller supplies a new UvIndexState.
 * The header row and the LazyColumn stack in one column, and the list fills the height left below
 * the header. Each list entry goes to SunscreenCard, which draws either a placeholder or a
 * clickable product row.
 */
package app.resume2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favorite.model.UvSunScreenProductUi
import app.product3.OnBackClick
import app.product3.OnProductActionItemClick
import app.product3.OnProductItemClick
import app.product3.OnTipsClick
import app.product3.ProductEvent
import app.product3.UvIndexState
import coil.compose.AsyncImage
import product.ui.LoadedProductUi
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The sunscreen picks: a bar with back and tips buttons over the list of sunscreen cards. A loaded card opens its
 * product and its heart toggles the favourite; a card still loading is a grey placeholder.
 */
@Composable
fun SunscreenContent(state: UvIndexState, onAction: (ProductEvent) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(OnBackClick) }) {
                Image(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
            }
            // The weight lets the title take all the width the two icon buttons leave, which
            // pushes the tips button to the right edge.
            Text(
                stringResource(R.string.uv_index_sunscreen_picks_title),
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
            )
            IconButton(onClick = { onAction(OnTipsClick) }) {
                Image(painterResource(R.drawable.ic_info), contentDescription = null)
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Every entry must be a UvSunScreenProductUi; the hard cast throws for any other type
            // while building the list.
            items(state.sunscreenTipsProducts.map { it as UvSunScreenProductUi }) { product -> SunscreenCard(product, onAction) }
        }
    }
}

@Composable
private fun SunscreenCard(product: UvSunScreenProductUi, onAction: (ProductEvent) -> Unit) {
    // The safe cast gives null for any item that has not loaded yet, and that null selects the
    // placeholder.
    val item = product.item as? LoadedProductUi
    if (item == null) {
        // The placeholder is 64dp tall, the same as the product thumbnail, and it has no click
        // handling.
        Box(Modifier.fillMaxWidth().padding(16.dp, 8.dp).height(64.dp).background(Color(0xFFE0E0E0)))
        return
    }
    // Because clickable comes before padding, the padded area of the row also opens the product.
    Row(
        Modifier.fillMaxWidth().clickable { onAction(OnProductItemClick(item.productId)) }.padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail URL is used when present; otherwise the full image URL is loaded.
        AsyncImage(item.image.thumbnailUrl ?: item.image.imageUrl, contentDescription = null, modifier = Modifier.size(64.dp))
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(item.brandName, style = MaterialTheme.typography.labelMedium)
            Text(item.productName, style = MaterialTheme.typography.bodyLarge)
        }
        // The heart icon comes from product.favorite, so it changes only after the caller updates
        // the state.
        IconButton(onClick = { onAction(OnProductActionItemClick(item.productId)) }) {
            Image(painterResource(product.favorite.iconRes), contentDescription = null)
        }
    }
}
