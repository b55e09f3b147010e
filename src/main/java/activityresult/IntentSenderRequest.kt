/*
 * A Parcelable request holding an IntentSender, an optional fill-in Intent and flag mask and value
 * ints.
 */
package activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.z_2

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagValues: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order. A reader must use the same order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeParcelable(intentSender, i)
        // fillInIntent may be null. writeParcelable records a null, so no presence flag is written
        // here.
        parcel.writeParcelable(fillInIntent, i)
        parcel.writeInt(flagsMask)
        parcel.writeInt(flagValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = z_2(16)
    }
}
