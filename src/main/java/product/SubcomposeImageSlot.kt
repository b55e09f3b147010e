/*
 * Provides loading and error slot lambdas on x_2 that ignore their g_2 or f_2 argument and show
 * the matching ProductImageContent placeholder.
 */
package product

import androidx.compose.runtime.Composable
import app.imageloader.f_2
import app.imageloader.g_2
import app.imageloader.x_2
import components.Placeholder

object SubcomposeImageSlot {
    val loading: @Composable x_2.(g_2) -> Unit = {
        Placeholder(ProductImageContent.loading)
    }

    val error: @Composable x_2.(f_2) -> Unit = {
        Placeholder(ProductImageContent.error)
    }
}
