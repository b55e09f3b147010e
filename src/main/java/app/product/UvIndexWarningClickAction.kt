/*
 * Carries a UV warning click across a Parcel as one int encoding the background flag.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

data class UvIndexWarningClickAction(val isActionFromBackground: Boolean) : ProductBase() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false; the creator treats any nonzero int as true, so 2
        // would also read true.
        dest.writeInt(if (this.isActionFromBackground) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UvIndexWarningClickAction> {
        override fun createFromParcel(parcel: Parcel): UvIndexWarningClickAction {
            val isActionBackground = parcel.readInt() != 0
            return UvIndexWarningClickAction(isActionFromBackground = isActionBackground)
        }

        override fun newArray(size: Int): Array<UvIndexWarningClickAction?> {
            return arrayOfNulls(size)
        }
    }
}
