/*
 * Rebuilds MatchTypeIngredientInfo from a Parcel by reading two strings in the same order that
 * writeToParcel wrote them.
 */
package home

import android.os.Parcel
import android.os.Parcelable

class MatchTypeIngredientInfoCreator : Parcelable.Creator<MatchTypeIngredientInfo> {

    override fun createFromParcel(parcel: Parcel): MatchTypeIngredientInfo {
        // A null string in the parcel throws NullPointerException here, because both fields are
        // non-null.
        val productId = parcel.readString()!!
        val name = parcel.readString()!!
        return MatchTypeIngredientInfo(
            productId = productId,
            name = name
        )
    }

    override fun newArray(size: Int): Array<MatchTypeIngredientInfo?> {
        return arrayOfNulls<MatchTypeIngredientInfo>(size)
    }
}
