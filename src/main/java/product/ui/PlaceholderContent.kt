/*
 * Renders each placeholder state as Compose content: the non-default loading and error states show
 * the ic_product_item_analyzing_124_120 drawable, the default ones show ic_product_item_analyzing,
 * and the empty state emits nothing. Loading and error share an image and differ only in content
 * description.
 */
package product.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import layout.PlaceholderScope
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

sealed class PlaceholderContent {
    data object LoadingPlaceholder : PlaceholderContent()
    data object ErrorPlaceholder : PlaceholderContent()
    data object EmptyPlaceholder : PlaceholderContent()
    data object DefaultLoadingPlaceholder : PlaceholderContent()
    data object DefaultErrorPlaceholder : PlaceholderContent()

    /**
     * Callable only with both a PlaceholderScope receiver and a PlaceholderContent instance,
     * though no branch uses the scope.
     */
    @Composable
    fun PlaceholderScope.Content() {
        /**
         * Because the class is sealed, this when covers every subtype, so a new subtype needs its
         * own branch here.
         */
        when(this@PlaceholderContent) {
            LoadingPlaceholder -> {
                Image(
                    painter = painterResource(R.drawable.ic_product_item_analyzing_124_120),
                    contentDescription = "Product Loading Placeholder",
                )
            }
            ErrorPlaceholder -> {
                Image(
                    painter = painterResource(R.drawable.ic_product_item_analyzing_124_120),
                    contentDescription = "Product Error Placeholder",
                )
            }
            EmptyPlaceholder -> {
                // Empty placeholder content
            }
            // The default variants differ from the ones above only in their drawable resource.
            DefaultLoadingPlaceholder -> {
                Image(
                    painter = painterResource(R.drawable.ic_product_item_analyzing),
                    contentDescription = "Product Loading Placeholder",
                )
            }
            DefaultErrorPlaceholder -> {
                Image(
                    painter = painterResource(R.drawable.ic_product_item_analyzing),
                    contentDescription = "Product Error Placeholder",
                )
            }
        }
    }
}
