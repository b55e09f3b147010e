package app.content2

/**
 * Server id of a community question.
 */
data class QuestionId(@JvmField val id: Int)
