// R8's merged Parcelable.Creator (short name com.google.android.gms.common.internal.z_2); kind selects the
// class read back: 15 activityresult.ActivityResult, 16 activityresult.IntentSenderRequest, each in the
// order its writeToParcel writes.
package com.google.android.gms.common.internal

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import activityresult.ActivityResult
import activityresult.IntentSenderRequest

class z_2<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        15 -> {
            val resultCode = parcel.readInt()
            ActivityResult(resultCode, if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))
        }
        16 -> IntentSenderRequest(
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable<Intent>(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt(),
        )
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        15 -> arrayOfNulls<ActivityResult>(size)
        16 -> arrayOfNulls<IntentSenderRequest>(size)
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as Array<T?>
}
