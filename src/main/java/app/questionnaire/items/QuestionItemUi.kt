/*
 * Chat question entry like an answer, plus a notSent flag.
 */
package app.questionnaire.items

data class QuestionItemUi(
    val id: Long?, 
    val position: Int,
    val text: String,
    val notSent: Boolean
) : ChatItemUi()
