/*
 * Describes a rejected product entry whose click turns into a parcelable action holding only its
 * group id, request id and background flag.
 */
package app.product

import android.graphics.Bitmap

data class RejectProduct(override val title: String,
                         override val description:String,
                         override  val id: Int,
                         val image: Bitmap?,
                         val isActionFromBackground: Boolean,
                         val requestId: String) : ProductEntry {
    override fun request(): ProductRequest {
       return RejectedProductClickAction(groupId = group().id,
           productRequestId = requestId,
           isActionFromBackground = isActionFromBackground)
    }

    /**
     * Creates a fresh group per call with the same id ScoredProduct uses, so their GroupIds
     * compare equal.
     */
    override fun group(): NotificationGroup {
        return NotificationGroup(GroupId(-6992412), "ProductGroup")
    }

    override fun isAvailable(): Boolean {
       return isActionFromBackground
    }
}
