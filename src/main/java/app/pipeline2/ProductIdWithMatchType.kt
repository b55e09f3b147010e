/*
 * A Parcelable value that names a product, a match type and the time it was chosen, so it can be
 * kept in a SavedStateHandle and rebuilt by ProductIdWithMatchTypeCreator.
 */
package app.pipeline2

import android.os.Parcel
import android.os.Parcelable

data class ProductIdWithMatchType(
    val productId: String,
    val matchType: String,
    val timestamp: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "ProductIdWithMatchTypeUi(productId=$productId, matchType=$matchType, timestamp=$timestamp)"

    /**
     * A parcel is read back in sequence, so this order (productId, matchType, timestamp) must
     * equal the creator's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(matchType)
        dest.writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductIdWithMatchType> = ProductIdWithMatchTypeCreator()
    }
}
