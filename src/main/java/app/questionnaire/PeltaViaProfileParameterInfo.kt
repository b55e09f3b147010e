/*
 * Holds the id and title of an answer for use as a profile parameter.
 */
package app.questionnaire

data class PeltaViaProfileParameterInfo(
    val id: AnswerId,
    val title: AnswerTitle
)
