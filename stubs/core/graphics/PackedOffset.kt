// Stands for androidx.compose.ui.geometry.Offset's boxed form under the name the animation nodes' Java code uses
// (graphics.PackedOffset): x and y as two float bit patterns in one long, as Compose packs them.
package graphics

class PackedOffset(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is PackedOffset && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = "Offset(${getX(packed)}, ${getY(packed)})"

    companion object {
        @JvmStatic fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun getY(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
