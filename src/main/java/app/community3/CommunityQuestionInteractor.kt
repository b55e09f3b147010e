package app.community3

import app.community6.ChatAction
import app.community6.ClickAction
import app.community6.DislikeAction
import app.community6.FollowAction
import app.community6.LikeAction
import app.community6.UnfollowAction
import app.content2.QuestionId
import app.data.CommunityQuestionStore
import app.data.DataCoordinator
import kotlinx.coroutines.withContext

/**
 * A question's like and follow as the discussion toggles them, over the question interactor's
 * repository ([DataCoordinator]: community_question, community_followed_question and their backend calls):
 * a like shows at once and is taken back when the backend refuses it, as [CommunityQuestionViewModel.upvote] does;
 * a follow goes through [CommunityQuestionViewModel.refreshAnswers] / [CommunityQuestionViewModel.removeVote].
 * [repository] is where the discussion reads the stored question.
 */
class CommunityQuestionInteractor(
    private val coordinator: DataCoordinator,
    val repository: CommunityQuestionStore,
) {
    private val questions = CommunityQuestionViewModel(coordinator)

    suspend fun toggleLikeQuestion(questionId: QuestionId): Result<Unit> {
        val question = runCatching { withContext(coordinator.ioDispatcher) { coordinator.questionDao.get(questionId) } }
            .getOrElse { return Result.failure(it) }
        return setLiked(questionId, !question.isLiked)
    }

    /** A like tap on the question (LikeAction) or its taking back (DislikeAction), as the discussion's UI sends it. */
    suspend fun react(action: ChatAction): Result<Unit> = when (action) {
        is LikeAction -> setLiked(QuestionId(action.targetId), true)
        is DislikeAction -> setLiked(QuestionId(action.targetId), false)
        else -> Result.success(Unit)
    }

    /** A follow tap on the question (FollowAction) or its taking back (UnfollowAction). */
    suspend fun follow(action: ClickAction): Result<Unit> {
        val result = when (action) {
            is FollowAction -> questions.refreshAnswers(QuestionId(action.targetId))
            is UnfollowAction -> questions.removeVote(QuestionId(action.targetId))
            else -> return Result.success(Unit)
        }
        repository.changed()
        return result
    }

    private suspend fun setLiked(questionId: QuestionId, liked: Boolean): Result<Unit> {
        val question = runCatching { withContext(coordinator.ioDispatcher) { coordinator.questionDao.get(questionId) } }
            .getOrElse { return Result.failure(it) }
        if (question.isLiked == liked) return Result.success(Unit)
        coordinator.saveAll(question.copy(totalLikes = question.totalLikes + if (liked) 1 else -1, isLiked = liked))
        repository.changed()
        val result = if (liked) coordinator.fetchRemote(questionId) else coordinator.fetchBatch(questionId)
        if (result.isFailure) {
            coordinator.saveAll(question)
            repository.changed()
        }
        return result
    }

    suspend fun toggleFollowQuestion(questionId: QuestionId): Result<Unit> {
        val followed = withContext(coordinator.ioDispatcher) { questionId in coordinator.questionDao.getIds() }
        val result = if (followed) questions.removeVote(questionId) else questions.refreshAnswers(questionId)
        repository.changed()
        return result
    }
}
