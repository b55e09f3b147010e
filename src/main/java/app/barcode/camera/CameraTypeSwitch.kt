/*
 * Makes a camera type choice a Parcelable navigation Screen by writing the enum constant's name
 * and reading it back with valueOf.
 */
package app.barcode.camera

import android.os.Parcel
import android.os.Parcelable
import app.navigation5.Screen
import recognition.text.CameraType

internal data class CameraTypeSwitch(val switchType: CameraType) : Screen {

    companion object {
        // Restores the camera type from the enum name written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<CameraTypeSwitch> = object : Parcelable.Creator<CameraTypeSwitch> {
            override fun createFromParcel(parcel: Parcel): CameraTypeSwitch =
                CameraTypeSwitch(CameraType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<CameraTypeSwitch?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant breaks restoring values parcelled under
        // the old name.
        dest.writeString(switchType.name)
    }

    override fun describeContents() = 0
}
