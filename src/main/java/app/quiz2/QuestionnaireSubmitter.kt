/*
 * Works out how many questions the questionnaire has and stores it only when needed. In refresh
 * mode it returns the stored answers' params count if there is one. Otherwise fetchAndSave
 * compares the fetched questions and flattened answers with the stored ones, and writes both in
 * parallel only when they differ.
 */
package app.quiz2

import app.error.ErrorMessageFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class QuestionnaireSubmitter(
    private val cachedRepository: DorbeLorProfileSync,
    private val isRefresh: Boolean
) {
    suspend fun submit(scope: CoroutineScope): Result<QuestionsCount> {
        val repository = cachedRepository.peltaViaProfileRepository
        return if (isRefresh) {
            val allAnswers = repository.fetchAllAnswers()
            if (allAnswers != null) return Result.success(QuestionsCount(allAnswers.params.size)) else fetchAndSave(scope)
        } else fetchAndSave(scope)
    }

    private suspend fun fetchAndSave(scope: CoroutineScope): Result<QuestionsCount> {
        val repository = cachedRepository.peltaViaProfileRepository
        // A failed fetch is returned before any stored data is read.
        val questions = repository.fetchQuestions().getOrElse { return Result.failure(it) }
        val selectedAnswers = repository.getSelectedAnswers()
        val flatAnswers = questions.map { it.answers }.flatten()
        // Both comparisons depend on order: for example, answers [a, b] against stored [b, a]
        // count as changed and trigger a save.
        val answersUnchanged = flatAnswers.size == selectedAnswers.size &&
            flatAnswers.toTypedArray().contentEquals(selectedAnswers.toTypedArray())
        val savedQuestions = repository.getSavedQuestions().map { it.question }
        val fetchedQuestions = questions.map { it.question }
        // Nothing to store when the saved questionnaire already matches the fetched one.
        if (fetchedQuestions.size == savedQuestions.size &&
            fetchedQuestions.toTypedArray().contentEquals(savedQuestions.toTypedArray()) && answersUnchanged
        ) return Result.success(QuestionsCount(questions.size))
        // This check runs after the match test. So an empty fetch, with nothing saved and nothing
        // selected, returns success with a count of 0 instead of this failure.
        if (questions.isEmpty()) return Result.failure(ErrorMessageFailure("Questions is empty"))
        awaitAll(
            scope.async { cachedRepository.saveQuestionAnswers(questions) },
            scope.async { cachedRepository.saveFlattenedAnswers(questions) }
        )
        return Result.success(QuestionsCount(questions.size))
    }
}
