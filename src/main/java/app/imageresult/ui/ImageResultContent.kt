package app.imageresult.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.barcode.ImageSearchMatch
import app.imageresult.ImageResultAction
import app.product.result.ToProductAnalyzingDialog
import app.product.result.WithoutTransition
import app.ui.text.asString
import coil.compose.AsyncImage
import product3.ProductId
import productentity.ProductStatus
import scanresult.ImageResultState
import scanresult.ToProductDetails
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import transition.TransitionType

/**
 * One product of a photo search's result list: its row's names and picture, whether its picture is the
 * photo's exact match, and where a click on it leads.
 */
data class ImageResultItemUi(
    val productId: ProductId,
    val brandName: String,
    val name: String,
    val imageUrl: String?,
    val isExactMatch: Boolean,
    val transitionType: TransitionType,
) {
    companion object {
        /**
         * A found product's row: a catalogue product opens its page, one still being added (a product request,
         * CREATING or ON_REQUEST) the "product analyzing" sheet, and a picture of no cosmetic product nothing.
         */
        fun of(match: ImageSearchMatch): ImageResultItemUi {
            val product = match.product
            val transition: TransitionType = when {
                product.status == ProductStatus.CREATING || product.status == ProductStatus.ON_REQUEST -> ToProductAnalyzingDialog.INSTANCE
                product.isNotCosmetics -> WithoutTransition.INSTANCE
                else -> ToProductDetails(ProductId(product.productId))
            }
            return ImageResultItemUi(
                ProductId(product.productId), product.brandName, product.name,
                product.thumbnailUrl ?: product.imageUrl, match.isExactMatch, transition,
            )
        }
    }
}

/** The photo search's result screen: its title and subtitle, the products found (a click opens one) and a close button. */
@Composable
fun ImageResultContent(state: ImageResultState, onAction: (ImageResultAction) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(state.matchedResultTextTitle.asString())
                Text(state.matchedResultTextSubtitle.asString())
            }
            IconButton(onClick = { onAction(ImageResultAction.Ignore) }) {
                Icon(painterResource(R.drawable.ic_close_outlined_regular), contentDescription = null)
            }
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.productItems.filterIsInstance<ImageResultItemUi>()) { item ->
                Row(
                    Modifier.fillMaxWidth().clickable { onAction(ImageResultAction.OnResultClick(item.transitionType)) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    AsyncImage(model = item.imageUrl, contentDescription = item.name, modifier = Modifier.size(56.dp))
                    Column(Modifier.weight(1f)) {
                        Text(item.brandName)
                        Text(item.name)
                    }
                    Text(stringResource(R.string.image_recognition_view_label))
                }
            }
        }
    }
}
