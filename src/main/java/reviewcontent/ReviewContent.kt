/*
 * Draws the review details screen from a ReviewDetailsState. It has a header of back and close
 * buttons, a loader, the reviewed product, and the review with its edit button. A separate overlay
 * message appears after an edit. Neither composable keeps its own state. Every tap is turned into
 * a UiEvent and passed to onAction, so the view model decides what follows and hands back a new
 * state.
 */
package reviewcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import product.ui.ProductImageUi
import review.ui.OnOpenProduct
import review.ui.OnOpenProductImage
import review.ui.ReviewDetailsState
import review.ui.UiEvent
import reviewui.BackClick
import reviewui.CloseClick
import reviewui.CloseDialog
import reviewui.EditClick
import reviewui.RefreshClick
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

// The review details screen's content (userreview.screen.ReviewComposable).

/**
 * The review details: back and close buttons, the loader, the reviewed product (its picture opens full screen, its
 * name opens the product page) and the review with its edit button.
 */
@Composable
fun ProductTopBar(
    state: ReviewDetailsState,
    onAction: (UiEvent) -> Unit,
) {
    // The column stacks the button row, the loader, the product row and the review block, in that
    // order.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(BackClick) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The weighted spacer takes all the free width, which pushes the close button to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { onAction(CloseClick) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        // The loader depends only on state.loading, not on productInfoUi, so the product and the
        // loader can show together.
        if (state.loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The product row is left out entirely until productInfoUi is set; it is null by default
        // while the screen loads.
        state.productInfoUi?.let { product ->
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The thumbnail is preferred and the full image is the fallback. The tap hands
                // over the whole ProductImageUi, not the URL chosen here.
                AsyncImage(
                    model = product.image.thumbnailUrl ?: product.image.imageUrl,
                    contentDescription = product.name,
                    modifier = Modifier.size(72.dp).clickable { onAction(OnOpenProductImage(product.image)) },
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The whole brand and name column is the click target, and a tap sends only the
                // product's id.
                Column(modifier = Modifier.weight(1f).clickable { onAction(OnOpenProduct(product.id)) }) {
                    Text(text = product.brandName, style = MaterialTheme.typography.labelMedium)
                    Text(text = product.name, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
        // reviewInfoUi is never null because it has defaults. Before loading, the screen therefore
        // shows five grey stars, no header or text, and a disabled edit button.
        val review = state.reviewInfoUi
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                // A star is amber when its index is below the rating. For example, rating 3 fills
                // indices 0 to 2 and leaves 3 and 4 grey; any rating of 5 or more fills all five.
                repeat(5) { index ->
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        tint = if (index < review.rating) Color(0xFFFFB300) else Color(0xFFBDBDBD),
                    )
                }
            }
            // A null header or text is skipped, but an empty string still composes an empty Text.
            review.header?.let { Text(text = it, style = MaterialTheme.typography.titleSmall) }
            review.text?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            if (review.recommended) {
                Text(text = stringResource(R.string.user_review_recommended), style = MaterialTheme.typography.labelMedium)
            }
            // Only the date part is shown, as a localized medium-style date; the time is dropped.
            review.updatedAt?.let {
                Text(
                    text = it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The button's enabled flag mirrors the server's editable flag, carried in
            // isSubmitButtonEnabled.
            Button(onClick = { onAction(EditClick) }, enabled = review.isSubmitButtonEnabled) {
                Text(text = stringResource(R.string.user_review_edit_button))
            }
        }
    }
}

/**
 * The message shown after the review was edited, with a refresh and a close button; [imagePaddingTopPercent] places
 * it down the screen (0 = top, 100 = bottom).
 */
@Composable
fun ReviewEditMessage(
    editReviewMessageVisible: Boolean,
    imagePaddingTopPercent: Float,
    onAction: (UiEvent) -> Unit,
) {
    // When the message is hidden, nothing is composed at all.
    if (!editReviewMessageVisible) return
    Box(modifier = Modifier.fillMaxSize()) {
        // The vertical bias is the percent divided by 50, minus 1. So 0 gives -1 (top), 50 gives 0
        // (centre) and 100 gives 1 (bottom); values outside 0 to 100 are not clamped here.
        Surface(
            modifier = Modifier
                .align(BiasAlignment(0f, imagePaddingTopPercent / 50f - 1f))
                .fillMaxWidth()
                .padding(16.dp),
            color = MaterialTheme.colorScheme.inverseSurface,
            shape = MaterialTheme.shapes.medium,
        ) {
            Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.user_review_add_send_toast_message),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                )
                // Refresh only sends RefreshClick; the reload itself is left to the view model.
                IconButton(onClick = { onAction(RefreshClick) }) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = MaterialTheme.colorScheme.inverseOnSurface)
                }
                // This close sends CloseDialog, not CloseClick, so it dismisses the message rather
                // than leaving the screen.
                IconButton(onClick = { onAction(CloseDialog) }) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = MaterialTheme.colorScheme.inverseOnSurface)
                }
            }
        }
    }
}
