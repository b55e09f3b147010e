/*
 * Carries a scored product's id as a Parcelable BaseModel that compares, hashes and prints by that
 * id alone.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class Scored(
    val productId: String,
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Scored) return false

        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Scored(productId=$productId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only productId is written, so whatever CREATOR reads back has just this one string to
        // restore from.
        dest.writeString(productId)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the content flags are 0.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scored> = ParcelCreator(7)
    }
}
