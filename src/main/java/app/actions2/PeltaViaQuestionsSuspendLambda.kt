package app.actions2

import com.cyridex.cosmetics.worker.cases.FetchPeltaViaQuestionsWorker
import kotlinx.coroutines.withContext
import questions.SkinQuestion
import app.tasks2.SkinProfileRepository

/**
 * Stores the fetched [questions] through the worker's repository: the questions themselves
 * when [kind] is 0, otherwise all of their answers as one flat list.
 */
suspend fun saveQuestionsOrAnswers(
    questions: List<SkinQuestion>,
    worker: FetchPeltaViaQuestionsWorker,
    kind: Int,
) {
    when (kind) {
        0 -> {
            val items = questions.map { it.question }
            val repository = (worker.peltaViaProfileRepository as SkinProfileRepository)
            // Only the questions save is moved to ioDispatcher; answers are saved on the caller's
            // context.
            withContext(repository.ioDispatcher) {
                repository.saveQuestions(items)
            }
        }
        else -> {
            // Answer lists of sizes 3 and 2 flatten into one list of 5.
            val answers = questions.map { it.answers }
            (worker.peltaViaProfileRepository as SkinProfileRepository).saveAnswers(answers.flatten())
        }
    }
}
