/*
 * Holds the mystery game's one result, WIN_PREMIUM, parcelled as its constant's name and rebuilt
 * by CREATOR through valueOf.
 */
package app.skinhelper3

import android.os.Parcel
import android.os.Parcelable
import app.navigation5.Screen

/**
 * Result the mystery-product game hands back to the screen that opened it.
 */
enum class MysteryResult : Screen {
    WIN_PREMIUM;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MysteryResult> {
            // Any other string makes valueOf throw; a null one fails at the !! check.
            override fun createFromParcel(source: Parcel): MysteryResult = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<MysteryResult?> = arrayOfNulls(size)
        }
    }
}
