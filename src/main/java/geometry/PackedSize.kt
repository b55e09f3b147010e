package geometry

/** A width and height packed in one long as two float bit patterns (as Compose's Size packs them). */
class PackedSize(val packedValue: Long) {
    fun isEmpty(): Boolean = width(packedValue) <= 0f || height(packedValue) <= 0f

    companion object {
        fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        fun height(packed: Long): Float = Float.fromBits(packed.toInt())
        fun widthOf(packed: Long): Float = width(packed)
        fun heightOf(packed: Long): Float = height(packed)
    }
}
