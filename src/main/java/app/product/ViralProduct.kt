/*
 * Describes a viral product entry, class ViralProduct2, whose click becomes a parcelable action
 * copying its id as text, brand, product name, image URL, score and background flag; the bitmap,
 * title and description stay on the entry.
 */
package app.product

import android.graphics.Bitmap

data class ViralProduct2(override val title: String,
                         override val description: String,
                         override val id:Int,
                         val isActionFromBackground: Boolean,
                         val brandName: String,
                         val productName: String,
                         val imageUrl: String,
                         val score: Int,
                         val imageBitmap: Bitmap?) : ProductEntry {

    override fun request(): ProductRequest {
        return ViralProductClickAction(isActionFromBackground = isActionFromBackground,
            productId = "${id}",
            brandName = brandName,
            image = imageUrl,
            score = score,
            productName = productName)
    }

    override fun group(): NotificationGroup {
        return NotificationGroup(GroupId(-1088502), "ViralGroup")
    }

    override fun isAvailable(): Boolean {
        return isActionFromBackground
    }
}
