/*
 * Bundles a question and its answers with a count of question levels.
 */
package app.questionnaire

data class EditQuestions(val questions: Questions, val questionLevels: Int)
