/*
 * Carries a scored-product click across a Parcel in the order flag, group marker, optional group
 * value, product id; the creator reads back in that exact order, so changing one side alone
 * misaligns every later field.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

data class ScoredProductClickAction(val isActionFromBackground: Boolean,
                                    val groupId: GroupId?,
                                    val productId: String) : ProductLeaf() {
    override fun kind(): GroupId? {
        return groupId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The background flag goes as 1 or 0 and is read back as true for any nonzero value.
        dest.writeInt(if (this.isActionFromBackground) 1 else 0)
        // 0 marks a missing group id, 1 a present one followed by its value
        if (this.groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.groupId.value)
        }
        dest.writeString(this@ScoredProductClickAction.productId)
    }

    companion object CREATOR : Parcelable.Creator<ScoredProductClickAction> {
        override fun createFromParcel(parcel: Parcel): ScoredProductClickAction {
            val isActionFromBackground = parcel.readInt() != 0
            // With ints 0 and then the product string, the group is null and no value int is
            // consumed.
            val groupId = when(parcel.readInt()) {
                0 -> null
                1 -> GroupId(parcel.readInt())
                else -> null
            }
            return ScoredProductClickAction(isActionFromBackground = isActionFromBackground,
                groupId = groupId,
                productId = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScoredProductClickAction?> {
            return arrayOfNulls(size)
        }
    }
}
