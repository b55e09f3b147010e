/*
 * Describes a scored product entry whose click becomes a parcelable action with its group id, its
 * numeric id as text and the background flag.
 */
package app.product

import android.graphics.Bitmap

data class ScoredProduct(
    override val title: String,
    override val description:String,
    override  val id: Int,
    val image: Bitmap?,
    val isActionFromBackground: Boolean,
    val requestId: String) : ProductEntry {

    override fun request(): ProductRequest {
        return ScoredProductClickAction(groupId = group().id,
            productId = "${id}",
            isActionFromBackground = isActionFromBackground)
    }

    override fun group(): NotificationGroup {
        return NotificationGroup(GroupId(-6992412), "ProductGroup")
    }


    override fun isAvailable(): Boolean {
        return isActionFromBackground
    }
}
