package app.content2

/**
 * Text form of a topic id in the events' toString, as "TopicId(id=5)".
 */
object IdFormatter {
    @JvmStatic
    fun format(id: Int): String = "TopicId(id=$id)"

    @JvmStatic
    fun formatId(id: Int): String = format(id)
}
