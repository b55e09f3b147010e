// R8 short names of androidx.compose.ui.unit size types: g_2 = DpSize (a = the width of a packed DpSize, in dp),
// j_2 = IntSize (the real value class; j_2(packed) boxes a packed size).
package d4

import androidx.compose.ui.unit.IntSize

object g_2 {
    /** DpSize.width of the packed size (the high 32 bits hold the width's float bits). */
    @JvmStatic fun a(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
}

typealias j_2 = IntSize

/** IntSize of the packed value (width in the high 32 bits, height in the low). */
fun j_2(packed: Long): IntSize = IntSize((packed ushr 32).toInt(), packed.toInt())
