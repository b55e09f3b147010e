// Stands for androidx.compose.ui.geometry.Offset under the names the app's pointer and drawing code uses:
// x and y packed in one long as two float bit patterns (as Compose packs them). PackedOffset and PackedPoint are the same class.
package geometry

class IntOffset(@JvmField val packedValue: Long) {
    override fun equals(other: Any?) = other is IntOffset && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()
    override fun toString() = "Offset(${x(packedValue)}, ${y(packedValue)})"

    companion object {
        @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun y(packed: Long): Float = Float.fromBits(packed.toInt())
        @JvmStatic fun xOf(packed: Long): Float = x(packed)
        @JvmStatic fun yOf(packed: Long): Float = y(packed)
        @JvmStatic fun of(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

typealias PackedOffset = IntOffset

typealias PackedPoint = IntOffset

/** The box of a Compose offset (the ripple code boxes pointer positions so). */
fun PackedPoint(offset: androidx.compose.ui.geometry.Offset): IntOffset = IntOffset(offset.packedValue)
