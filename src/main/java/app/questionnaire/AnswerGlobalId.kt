/*
 * Identifies an answer by pairing its answer id with its question's id.
 */
package app.questionnaire

data class AnswerGlobalId(val answerId: AnswerId, val questionId: QuestionId)
