/*
 * Carries a rejected request's id as a Parcelable BaseModel that compares, hashes and prints by
 * that id alone.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class Rejected(
    val requestId: String,
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rejected) return false

        if (requestId != other.requestId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Rejected(requestId=$requestId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only requestId is written, so whatever CREATOR reads back has just this one string to
        // restore from.
        dest.writeString(requestId)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the content flags are 0.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rejected> = ParcelCreator(6)
    }
}
