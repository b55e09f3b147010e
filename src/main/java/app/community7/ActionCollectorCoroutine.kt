/*
 * Builds coroutine bodies that send a like or dislike to a repository. Each body logs the action
 * first and passes any failure in the returned Result to the view model's onError. Nothing runs
 * until a caller launches the lambda.
 */
package app.community7

import app.community6.ChatAction
import app.community6.DislikeAction
import app.community6.LikeAction
import app.content2.MessageId
import app.content2.QuestionId
import app.delegate2.ComponentDelegate
import kotlinx.coroutines.CoroutineScope
import logtag.LogSink

/**
 * Returns a coroutine body to launch. Failures from the repository are passed to the view model's
 * error handler.
 */
fun questionReactionJob(
    action: ChatAction,
    viewModel: CommunityQuestionViewModel,
): suspend CoroutineScope.() -> Unit = {
    val repository = viewModel.questionRepository
    ComponentDelegate.log(LogSink.COMMUNITY, "$action")
    val result = when (action) {
        is LikeAction -> repository.like(QuestionId(action.id))
        is DislikeAction -> repository.dislike(QuestionId(action.id))
    }
    result.exceptionOrNull()?.let { viewModel.onError(it) }
}

/**
 * This variant targets a message. It reads the view model's questionId when the body runs, not
 * when the lambda is built, and uses the action's id as the message id.
 */
fun messageReactionJob(
    action: ChatAction,
    viewModel: CommunityQuestionViewModel,
): suspend CoroutineScope.() -> Unit = {
    val questionId = viewModel.questionId
    val repository = viewModel.messageRepository
    ComponentDelegate.log(LogSink.COMMUNITY, "$action")
    val result = when (action) {
        is LikeAction -> repository.like(QuestionId(questionId), MessageId(action.id))
        is DislikeAction -> repository.dislike(QuestionId(questionId), MessageId(action.id))
    }
    result.exceptionOrNull()?.let { viewModel.onError(it) }
}
