package app.community3

import app.content2.ListState
import app.content2.QuestionId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class CommunityQuestionViewModel(
    private val communityQuestionRepository: app.data.DataCoordinator,
) {

    private val state = MutableStateFlow<ListState>(ListState.Empty)
    val stateFlow = state.asStateFlow()

    /**
     * Loads the questions, replaces the locally stored ids with theirs
     * and publishes whether there is anything to show.
     */
    suspend fun loadQuestions() {
        // A failed local fetch publishes Empty, the same as having no ids.
        communityQuestionRepository.fetchLocal()
            .onSuccess { cached ->
                withContext(communityQuestionRepository.ioDispatcher) {
                    communityQuestionRepository.questionDao.clear()
                }

                val cachedIds = cached.map { it.questionsId }
                communityQuestionRepository.refreshAll(cachedIds)

                // Update UI
                // Loaded only if the new list has an id, since the stored ids were cleared. For
                // example, no cached questions but one stored id gives Empty.
                state.value = if (cachedIds.isEmpty()) ListState.Empty else ListState.Loaded
            }
            .onFailure { state.value = ListState.Empty }
    }

    /**
     * Registers the question locally, then with the backend; undoes the local change on failure.
     */
    suspend fun refreshAnswers(questionId: QuestionId): Result<Unit> {
        communityQuestionRepository.refreshAll(listOf(questionId))

        // On failure the id is deleted locally and the error is passed back to the caller.
        return communityQuestionRepository.fetchCached(questionId).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = {
                withContext(communityQuestionRepository.ioDispatcher) {
                    communityQuestionRepository.questionDao.delete(questionId)
                }
                Result.failure(it)
            }
        )
    }

    /**
     * Optimistically upvote a question
     */
    suspend fun upvote(questionId: QuestionId) {
        val question = withContext(communityQuestionRepository.ioDispatcher) {
            communityQuestionRepository.questionDao.get(questionId)
        }

        // The unmodified `question` is kept so it can be written back on failure. For example, 4
        // likes becomes 5, and a failure restores 4.
        val updated = question.copy(totalLikes = question.totalLikes + 1, isLiked = true)
        communityQuestionRepository.saveAll(updated)

        // Sync with the backend, restoring the previous state on failure
        val result = communityQuestionRepository.fetchRemote(questionId)
        if (result.isFailure) {
            communityQuestionRepository.saveAll(question)
        }
    }

    /**
     * Optimistically downvote a question
     */
    suspend fun downvote(questionId: QuestionId) {
        val question = withContext(communityQuestionRepository.ioDispatcher) {
            communityQuestionRepository.questionDao.get(questionId)
        }

        // For example, 5 likes becomes 4 and isLiked becomes false. On failure the snapshot is
        // written back.
        val updated = question.copy(totalLikes = question.totalLikes - 1, isLiked = false)
        communityQuestionRepository.saveAll(updated)

        val result = communityQuestionRepository.fetchBatch(questionId)
        if (result.isFailure) {
            communityQuestionRepository.saveAll(question)
        }
    }

    /**
     * Removes the question locally, then through the backend; restores it locally on failure.
     */
    suspend fun removeVote(questionId: QuestionId): Result<Unit> {
        withContext(communityQuestionRepository.ioDispatcher) {
            communityQuestionRepository.questionDao.delete(questionId)
        }

        val result = communityQuestionRepository.fetchPage(questionId)
        // The result is returned unchanged whether or not the id is restored.
        result.onFailure { communityQuestionRepository.refreshAll(listOf(questionId)) }
        return result
    }
}
