/*
 * Wraps an activity's result code and optional Intent as a Parcelable; the parcel holds the code,
 * then a 0 or 1 flag, then the Intent only when the flag is 1.
 */
package activityresult

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.z_2

class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {
    override fun toString(): String {
        // The code -1 prints as RESULT_OK and 0 prints as RESULT_CANCELED. Any other code prints
        // as its number, so 5 prints as "5".
        val str = if (resultCode != -1) {
            if (resultCode != 0) {
                resultCode.toString()
            } else {
                "RESULT_CANCELED"
            }
        } else {
            "RESULT_OK"
        }
        return "ActivityResult{resultCode=$str, data=$data}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(resultCode)
        // Any reader must read the int code, then this flag, and read the Intent only when the
        // flag is 1.
        parcel.writeInt(if (data == null) 0 else 1)
        if (data != null) {
            data.writeToParcel(parcel, i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = z_2(15)
    }
}
