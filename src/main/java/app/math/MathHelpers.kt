package app.math

/** Number helpers the Java gesture code calls. */
object MathHelpers {
    /** [value] kept between [min] and [max]. */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
