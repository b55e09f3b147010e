/*
 * Persists a questionnaire through the profile repository: one helper stores each entry's
 * question, the other every entry's answers concatenated into one flat list.
 */
package app.quiz2

import app.questionnaire.Questions

internal suspend fun DorbeLorProfileSync.saveQuestionAnswers(
    questions: List<Questions>
) = peltaViaProfileRepository.run {
    val questionAnswers = questions.map { it.question }
    saveQuestions(questionAnswers)
}

internal suspend fun DorbeLorProfileSync.saveFlattenedAnswers(
    questions: List<Questions>
) = peltaViaProfileRepository.run {
    val flatAnswers = questions.flatMap { it.answers }
    saveAnswers(flatAnswers)
}
