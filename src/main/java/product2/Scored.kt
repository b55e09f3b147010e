/*
 * A ParcelableModel carrying one productId. Its parcel layout is that single string, and CREATOR
 * is a ParcelCreator built with argument 21, which has to read back exactly what writeToParcel
 * writes.
 */
package product2

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator as ParcelCreatorSwitch

class Scored(
    val productId: String
) : ParcelableModel() {
    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is Scored) return false
        if (productId!=other.productId) return false
        return true
    }
    override fun hashCode(): Int {
        var result = productId.hashCode()
        return result
    }
    override fun toString(): String {
        return "Scored(productId=$productId)"
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors in the parcel.
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(productId)
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Scored> =ParcelCreatorSwitch(21)
    }
}
