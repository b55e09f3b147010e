/*
 * Immutable key of a string plus string extras that writes itself to a Parcel.
 */
package cache

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorSwitch

data class CacheKey(
	val key: String,
	val extras: Map<String, String>,
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * Writes the key, then the extras count, then alternating entry keys and values in the map's
	 * iteration order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(key)
		parcel.writeInt(extras.size)
		for ((entryKey, value) in extras) {
			parcel.writeString(entryKey)
			parcel.writeString(value)
		}
	}

	override fun toString(): String = "Key(key=$key, extras=$extras)"

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreatorSwitch(1)
	}
}
