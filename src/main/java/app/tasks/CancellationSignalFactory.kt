// Small shared helpers (called statically from several parts): string joining, a rect from a packed offset and
// size, and the name of a JSON token of the animation parser.
package app.tasks

import androidx.compose.ui.geometry.Rect
import com.airbnb.lottie.parser.moshi.JsonReader

object CancellationSignalFactory {
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    /** The rect at packed offset [offset] (x, y as float bits) of packed size [size] (width, height as float bits). */
    @JvmStatic
    fun rectOf(offset: Long, size: Long): Rect {
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return Rect(left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()))
    }

    /** The name of the parser token numbered [token] (JsonReader.Token, counted from 1). */
    @JvmStatic
    fun describeToken(token: Int): String =
        JsonReader.Token.entries.getOrNull(token - 1)?.name ?: "null"
}
