/*
 * Parcelable holder for a product id and a name. writeToParcel writes productId and then name, the
 * order in which MatchTypeIngredientInfoCreator reads them back.
 */
package home

import android.os.Parcel
import android.os.Parcelable

data class MatchTypeIngredientInfo(
    val productId: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchTypeIngredientInfo> = MatchTypeIngredientInfoCreator()
    }
}
