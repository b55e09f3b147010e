/*
 * The review edit screen's result, made Parcelable by hand: each value is written as its constant
 * name and read back through valueOf.
 */
package reviewresult

import android.os.Parcel
import android.os.Parcelable
import app.navigation5.Screen

/** What the review edit screen hands back to the review details screen (ReviewComposable.handleScreen). */
enum class ReviewScreenResult : Screen {
    SUBMITTED,
    ABORTED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewScreenResult> = object : Parcelable.Creator<ReviewScreenResult> {
            // Renaming a constant breaks reading parcels that hold the old name, since valueOf
            // throws on unknown names.
            override fun createFromParcel(source: Parcel): ReviewScreenResult = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<ReviewScreenResult?> = arrayOfNulls(size)
        }
    }
}
