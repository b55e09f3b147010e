// R8 short names of androidx.compose.ui.unit size types: g_2 = DpSize (a = the width of a packed DpSize, in dp),
// j_2 = IntSize's boxing of a packed size: j_2(packed) is the real IntSize (its own constructor is internal).
package d4

import androidx.compose.ui.unit.IntSize

object g_2 {
    /** DpSize.width of the packed size (the high 32 bits hold the width's float bits). */
    @JvmStatic fun a(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
}

object j_2 {
    /** IntSize of the packed value (width in the high 32 bits, height in the low). */
    @JvmStatic operator fun invoke(packed: Long): IntSize = IntSize((packed ushr 32).toInt(), packed.toInt())
}
