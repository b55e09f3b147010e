package images

import androidx.core.app.NotificationCompat
import app.product.ProductItem
import app.product.RejectProduct
import app.product.ScoredProduct
import app.product.ViralProduct2

/**
 * Shows the product image a push payload carries as the notification's large icon (scored and rejected
 * products, viral products); a payload without one (a UV warning, a missing image) leaves the icon unset.
 */
fun NotificationCompat.Builder.setLargeIconFrom(item: ProductItem) {
    val image = when (item) {
        is ScoredProduct -> item.image
        is RejectProduct -> item.image
        is ViralProduct2 -> item.imageBitmap
        else -> null
    }
    if (image != null) setLargeIcon(image)
}
