package ma0

/** Stands for kotlin.ranges' coerceIn (R8 name ma0.p_2.c): the value kept within min..max. */
object p_2 {
    @JvmStatic
    fun c(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun b(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
