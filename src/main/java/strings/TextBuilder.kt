package strings

/** The last step of a data class's toString: the final field's value and the closing character. */
object TextBuilder {
    /** builder + value + end, e.g. "FlingResult(..., velocityCoefficient=" + 0.5 + ")". */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Float, end: Char): String = builder.append(value).append(end).toString()
}
