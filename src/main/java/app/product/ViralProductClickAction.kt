/*
 * Carries a viral-product click across a Parcel as one int flag, four strings and an int score;
 * createFromParcel reads the fields in exactly the write order, so any reorder on one side shifts
 * every later value.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

data class ViralProductClickAction(val isActionFromBackground: Boolean,
                                   val productId: String,
                                   val brandName: String,
                                   val productName: String,
                                   val image: String,
                                   val score: Int) : ProductBase() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.isActionFromBackground) 1 else 0)
        // Strings follow in the order product id, brand, product name, image; the reader must
        // match it, since swapping two would silently exchange their values.
        dest.writeString(this.productId)
        dest.writeString(this.brandName)
        dest.writeString(this.productName)
        dest.writeString(this.image)
        dest.writeInt(this.score)
    }

    companion object CREATOR : Parcelable.Creator<ViralProductClickAction> {
        override fun createFromParcel(parcel: Parcel): ViralProductClickAction {
            val isAction = parcel.readInt() != 0
            // Each !! throws a NullPointerException if a string reads back null.
            val productId = parcel.readString()!!
            val brandName = parcel.readString()!!
            val productName = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            // The score comes last, after the four strings.
            val score = parcel.readInt()
            return ViralProductClickAction(isActionFromBackground = isAction,
                productId = productId,
                brandName = brandName,
                productName = productName,
                image = imageUrl,
                score = score)
        }

        override fun newArray(size: Int): Array<ViralProductClickAction?> {
            return arrayOfNulls(size)
        }
    }
}
