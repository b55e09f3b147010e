/*
 * Wraps an integer group id so it can cross a Parcel as one int and compare by value, letting
 * separately built instances with the same number act as one key.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

class GroupId(val value: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is GroupId) {
            return this.value == other.value
        }
        return false
    }


    override fun hashCode(): Int {
        // The raw int doubles as the hash, so equal ids always hash alike.
        return value
    }

    companion object CREATOR : Parcelable.Creator<GroupId> {
        override fun createFromParcel(parcel: Parcel): GroupId {
            return GroupId(value = parcel.readInt())
        }

        override fun newArray(size: Int): Array<GroupId?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "GroupId(value=$value)"
    }
}
