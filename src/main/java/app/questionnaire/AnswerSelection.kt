/*
 * Records whether the answer with the given global id is selected.
 */
package app.questionnaire

data class AnswerSelection(val id: AnswerGlobalId, val isSelected: Boolean)
