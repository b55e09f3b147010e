/*
 * Pairs a single question with its ordered list of answers.
 */
package app.questionnaire

data class Questions(val question: Question, val answers: AnswerList)
