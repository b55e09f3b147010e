/*
 * Builds the home feed as one LazyColumn inside a Box, with the toast drawn over the list's bottom
 * edge. The items follow a fixed order: one of two UV entries, the mystery card (when shown), the
 * sunscreen-picks row, the popular heading, then one row per popular product. Two private
 * composables draw the mystery card and each product row. Nothing here holds state: every tap
 * leaves either through onAction as an ExploreAction or through one of the two UV callbacks.
 */
package hometab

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
import androidx.compose.material3.Button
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
import app.explore.ExploreAction
import app.explore.ExploreItem
import app.explore.ExploreState
import app.explore.OnExploreItemClick
import app.explore.OnExploreItemSelected
import app.explore.OnMysteryProductPlayButtonClick
import app.explore.OnProductActionItemClick
import app.explore.OnProductItemClick
import app.favorite.model.UvSunScreenProductUi
import coil.compose.AsyncImage
import product.ui.LoadedProductUi
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The home feed: the UV badge (it opens the UV index screen; when the UV index has no location access,
 * [uvLocationMissing], it opens the UV location screen instead), the mystery product's card while a game of the stored mystery product is open (play now; the
 * premium entry), the explore entries (the sunscreen picks), the popular products (a card opens its product, its
 * heart toggles the favourite; a card still loading is a grey placeholder), and the toast of [ExploreState.toast].
 */
@Composable
fun HomeFeedContent(
    state: ExploreState,
    onAction: (ExploreAction) -> Unit,
    uvLocationMissing: Boolean = false,
    onOpenUvLocation: () -> Unit = {},
    onOpenUvIndex: () -> Unit = {},
) {
    // A Box lets the toast be aligned to the bottom centre on top of the scrolling list.
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // Exactly one UV item is emitted, chosen by [uvLocationMissing]: the error card when
            // it is true, the plain badge when it is false.
            if (uvLocationMissing) {
                item {
                    // The padding before background makes the outer margin, and the padding after
                    // it makes the inner spacing of the card.
                    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp).background(Color(0xFFFFF3E0)).padding(16.dp)) {
                        Text(stringResource(R.string.uv_badge_title), style = MaterialTheme.typography.labelMedium)
                        Text(stringResource(R.string.uv_badge_location_permission_error_title), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.uv_badge_location_permission_error_description), Modifier.padding(vertical = 8.dp))
                        // Its default is a no-op, so a caller that omits onOpenUvLocation gets a
                        // button that does nothing.
                        Button(onClick = onOpenUvLocation) { Text(stringResource(R.string.uv_badge_location_permission_error_settings)) }
                    }
                }
            } else {
                // The UV badge while the place may still be asked for: it opens the UV index screen.
                item {
                    // clickable sits before padding, so the whole padded row opens the UV index.
                    Text(stringResource(R.string.uv_badge_title), Modifier.fillMaxWidth().clickable(onClick = onOpenUvIndex).padding(16.dp, 12.dp),
                        style = MaterialTheme.typography.titleMedium)
                }
            }
            // Both conditions must hold. A mystery product that is already answered hides the
            // card, and so does a null one.
            if (state.mysteryProduct != null && !state.isMysteryProductAnswered) {
                item { MysteryProductCard(onAction) }
            }
            // The row is always present, whatever the state, and each tap sends
            // OnExploreItemSelected with SUNSCREEN_PICKS.
            item {
                Row(
                    Modifier.fillMaxWidth().clickable { onAction(OnExploreItemSelected(ExploreItem.SUNSCREEN_PICKS)) }
                        .padding(16.dp, 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) takes all the width left in the row, which pushes the arrow to
                    // the end.
                    Text(stringResource(R.string.uv_index_sunscreen_picks_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    Image(painterResource(R.drawable.ic_arrow_right), contentDescription = null)
                }
            }
            // The heading is shown even when popularProducts is empty.
            item {
                Text(
                    stringResource(R.string.home_popular_scan_title),
                    Modifier.padding(16.dp, 12.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // Every element must be a UvSunScreenProductUi, because the cast throws for any other
            // type. No key is given, so rows are tracked by position.
            items(state.popularProducts.map { it as UvSunScreenProductUi }) { product -> PopularProductCard(product, onAction) }
        }
        // Only whether the toast is non-null matters here. The text shown is always the
        // win-premium message.
        if (state.toast != null) {
            Text(
                stringResource(R.string.mystery_product_win_premium_toast_message),
                Modifier.align(Alignment.BottomCenter).padding(24.dp).background(Color(0xFF323232)).padding(16.dp, 10.dp),
                color = Color.White,
            )
        }
    }
}

/**
 * Draws a title row with a tappable badge, a description, and a play button. Both taps go through
 * onAction.
 */
@Composable
private fun MysteryProductCard(onAction: (ExploreAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp).background(Color(0xFFEDE7F6)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.mystery_product_game_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // clickable comes before background and padding, so only the badge itself, not the
            // whole title row, sends OnExploreItemClick.
            Text(
                stringResource(R.string.mystery_product_item_win_premium),
                Modifier.clickable { onAction(OnExploreItemClick) }.background(Color(0xFFFFD54F)).padding(8.dp, 4.dp),
                color = Color.Black,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Text(stringResource(R.string.mystery_product_guess_the_score_description_free), Modifier.padding(vertical = 8.dp))
        // The play action is always sent with false.
        Button(onClick = { onAction(OnMysteryProductPlayButtonClick(false)) }) {
            Text(stringResource(R.string.mystery_product_item_play_now_button))
        }
    }
}

/**
 * Draws one popular product. Only a LoadedProductUi gets a full row; any other item gets a fixed
 * grey placeholder.
 */
@Composable
private fun PopularProductCard(product: UvSunScreenProductUi, onAction: (ExploreAction) -> Unit) {
    // A safe cast, so an item that has not loaded yet yields null instead of throwing.
    val item = product.item as? LoadedProductUi
    if (item == null) {
        // The 64 dp height matches the thumbnail size, so a loaded row takes about the same space.
        Box(Modifier.fillMaxWidth().padding(16.dp, 8.dp).height(64.dp).background(Color(0xFFE0E0E0)))
        return
    }
    // A tap anywhere on the row sends OnProductItemClick with the product id's raw value.
    Row(
        Modifier.fillMaxWidth().clickable { onAction(OnProductItemClick(item.productId.value)) }.padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail URL is preferred; the full image URL is used only when the thumbnail is
        // null.
        AsyncImage(item.image.thumbnailUrl ?: item.image.imageUrl, contentDescription = null, modifier = Modifier.size(64.dp))
        // This column takes the width between the image and the heart button.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(item.brandName, style = MaterialTheme.typography.labelMedium)
            Text(item.productName, style = MaterialTheme.typography.bodyLarge)
        }
        // The heart sends OnProductActionItemClick. Its icon comes from product.favorite.iconRes,
        // so the favourite state is decided by whoever builds the item.
        IconButton(onClick = { onAction(OnProductActionItemClick(item.productId.value)) }) {
            Image(painterResource(product.favorite.iconRes), contentDescription = null)
        }
    }
}
