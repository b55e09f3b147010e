package ranges

/** Range helpers callable from Java (FlingCurve clamps the fling time to 0..1). */
object RangeUtils {
    /** value limited to min..max (Kotlin's coerceIn). */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
