package g1

import android.os.Parcel
import android.os.Parcelable

/**
 * Stands for androidx.compose.foundation.lazy.layout.DefaultLazyKey (private to Compose foundation): the key
 * of a lazy item whose interval gives none, made from its index; Parcelable so it can be saved in a Bundle.
 */
data class f_2(private val index: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(index)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<f_2> {
            override fun createFromParcel(parcel: Parcel) = f_2(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<f_2>(size)
        }
    }
}
