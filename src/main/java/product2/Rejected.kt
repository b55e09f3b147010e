/*
 * A ParcelableModel carrying one requestId. writeToParcel writes only that string, and CREATOR is
 * a ParcelCreator built with argument 20, so whatever it reads back must match this single-string
 * layout.
 */
package product2

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator as ParcelCreatorSwitch

class Rejected(
    val requestId: String
) : ParcelableModel() {
    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is Rejected) return false
        if (requestId!=other.requestId) return false
        return true
    }
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        return result
    }
    override fun toString(): String {
        return "Rejected(requestId=$requestId)"
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors in the parcel.
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(requestId)
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Rejected> =ParcelCreatorSwitch(20)
    }
}
