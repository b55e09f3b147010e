/*
 * Pairs a bitmap with string extras in one data class.
 */
package cache

import android.graphics.Bitmap

data class CacheValue(
	val bitmap: Bitmap,
	val extras: Map<String, String>,
) {
	override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
