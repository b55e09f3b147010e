package app.content2

/**
 * Id of a community topic; format gives its text form in the events' toString, as "TopicId(id=5)".
 */
data class IdFormatter(@JvmField val id: Int) {
    override fun toString(): String = format(id)

    companion object {
        @JvmStatic
        fun format(id: Int): String = "TopicId(id=$id)"

        @JvmStatic
        fun formatId(id: Int): String = format(id)
    }
}
