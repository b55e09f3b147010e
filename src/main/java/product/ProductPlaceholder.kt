/*
 * Supplies composable slot contents, as extensions on t_2, for a product image's loading, error
 * and empty states.
 */
package product

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import layout.t_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

object ProductPlaceholder {
    val loading: @Composable t_2.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_product_item_analyzing),
            contentDescription = "Product Loading Placeholder"
        )
    }

    /**
     * Uses the same drawable as loading; only the content description tells the two apart.
     */
    val error: @Composable t_2.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_product_item_analyzing),
            contentDescription = "Product Error Placeholder"
        )
    }

    /**
     * Draws nothing, so the empty state leaves the slot blank.
     */
    val empty: @Composable t_2.() -> Unit = {}
}
