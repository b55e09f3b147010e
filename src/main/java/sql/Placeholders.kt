package sql

/** Room's StringUtil.appendPlaceholders: writes [count] comma-separated `?` to [builder]. */
object PlaceholderWriter {
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
}

/** The same, under the name ChatQuestionLoader uses. */
object SqlText {
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = PlaceholderWriter.appendPlaceholders(count, builder)
}
