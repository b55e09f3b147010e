/*
 * Names the four ways the subscription banner can end; each parcels as its constant's name, which
 * CREATOR reads back through valueOf.
 */
package app.skinhelper3

import android.os.Parcel
import android.os.Parcelable
import app.navigation5.Screen

/**
 * How the subscription banner screen ended; handed back to the screen that opened it.
 */
enum class BannerResult : Screen {
    OPEN,
    CLOSED_WITHOUT_PURCHASE,
    CLOSED_BY_EXIST_PREMIUM,
    CLOSED_STATUS_NOT_SYNCED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerResult> {
            // A string naming no constant makes valueOf throw; a null one fails at the !! check.
            override fun createFromParcel(source: Parcel): BannerResult = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<BannerResult?> = arrayOfNulls(size)
        }
    }
}
