package app.geometry

/**
 * A drawing area's size in Compose's packed form (androidx.compose.ui.geometry.Size: width's float bits in the
 * high 32 bits, height's in the low 32), kept as a value; the companion reads the two halves of a packed size.
 */
data class Offset(val packed: Long) {
    companion object {
        /** The width of the packed size [size]. */
        @JvmStatic
        fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())

        /** The height of the packed size [size]. */
        @JvmStatic
        fun height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
    }
}
