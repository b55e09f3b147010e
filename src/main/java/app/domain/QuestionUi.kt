/*
 * Holds a question's id, title and optional subtitle, defaulting to empty text.
 */
package app.domain

data class QuestionUi(
    val id: String = "",
    val title: String = "",
    val subTitle: String? = null
)
