/*
 * Rebuilds ProductIdWithMatchType from a parcel, reading fields in the same order writeToParcel
 * wrote them.
 */
package app.pipeline2

import android.os.Parcel
import android.os.Parcelable

class ProductIdWithMatchTypeCreator : Parcelable.Creator<ProductIdWithMatchType> {
    override fun createFromParcel(parcel: Parcel): ProductIdWithMatchType =
        ProductIdWithMatchType(
            parcel.readString()!!, 
            parcel.readString()!!, 
            parcel.readLong()
        )

    override fun newArray(size: Int): Array<ProductIdWithMatchType?> = arrayOfNulls(size)
}
