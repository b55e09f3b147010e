package content

/** Text of an id in toString output. */
object IdFormatter {
    @JvmStatic fun format(id: Int): String = id.toString()
}
