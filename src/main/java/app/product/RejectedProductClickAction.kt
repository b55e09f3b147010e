/*
 * Carries a rejected-product click across a Parcel; writeToParcel and createFromParcel must keep
 * the same field order: flag, group marker, optional group value, request id.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

data class RejectedProductClickAction(val isActionFromBackground: Boolean,
                                      val groupId: GroupId?,
                                      val productRequestId: String): ProductLeaf() {

    override fun kind(): GroupId? {
        return groupId
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go as ints; the reader maps any nonzero value back to true.
        dest.writeInt(if (this.isActionFromBackground) 1 else 0)
        // 0 marks a missing group id, 1 a present one followed by its value
        if (this.groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.groupId.value)
        }
        dest.writeString(this@RejectedProductClickAction.productRequestId)
    }

    companion object CREATOR : Parcelable.Creator<RejectedProductClickAction> {
        override fun createFromParcel(parcel: Parcel): RejectedProductClickAction {
            val isActionFromBackground = parcel.readInt() != 0
            // Marker 1 reads the next int as the id, so ints 1, 1, 5 and then a string give a
            // background action in group 5; any other marker gives null without reading a value.
            val groupId = when(parcel.readInt()) {
                0 -> null
                1 -> GroupId(parcel.readInt())
                else -> null
            }
            return RejectedProductClickAction(isActionFromBackground = isActionFromBackground,
                groupId = groupId,
                productRequestId = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RejectedProductClickAction?> {
            return arrayOfNulls(size)
        }
    }
}
