package parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable creator shared by the rating-update results; [kind] selects the class: 6 and 7 are app.core's
 * Rejected and Scored, 20 and 21 product2's (the kinds app/parcel/ParcelCreatorSwitch gives them; that merged
 * creator stays out of the build). Each reads the one string its class writes.
 */
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        6 -> app.core.Rejected(parcel.readString()!!)
        7 -> app.core.Scored(parcel.readString()!!)
        20 -> product2.Rejected(parcel.readString()!!)
        21 -> product2.Scored(parcel.readString()!!)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        6 -> arrayOfNulls<app.core.Rejected>(size)
        7 -> arrayOfNulls<app.core.Scored>(size)
        20 -> arrayOfNulls<product2.Rejected>(size)
        else -> arrayOfNulls<product2.Scored>(size)
    } as Array<T?>
}
