/*
 * Chat answer entry with a nullable id, a position and text.
 */
package app.questionnaire.items

data class AnswerItemUi(
    val id: Long?, 
    val position: Int,
    val text: String
) : ChatItemUi()
