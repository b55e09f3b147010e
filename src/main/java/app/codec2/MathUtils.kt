package app.codec2

import kotlin.math.roundToInt

object MathUtils {
    /** A rating rounded to the nearest whole star (halves round up). */
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
