package app.geometry

/**
 * A boxed 2D offset of the zoom/pan gestures: x and y packed in one long as two float bit patterns, as
 * androidx.compose.ui.geometry.Offset packs them (the gesture callback hands the Offset boxed).
 */
class IntOffset(@JvmField val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())

    override fun equals(other: Any?) = other is IntOffset && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()
    override fun toString() = "Offset($x, $y)"

    companion object {
        /** The sum of two packed offsets, packed. */
        @JvmStatic
        fun combine(first: Long, second: Long): Long {
            val a = IntOffset(first)
            val b = IntOffset(second)
            return app.geometry.ext.packFloats(a.x + b.x, a.y + b.y)
        }
    }
}
