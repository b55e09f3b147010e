package app.skinhelper

import app.chat.model.ErrorState
import app.chat.model.LimitExceededState
import app.chat.model.LimitReachedState
import app.error.NetworkException
import app.login2.SkinHelperState
import app.questionnaire.items.AnswerItemUi
import app.questionnaire.items.DefaultQuestionSource
import app.questionnaire.items.MainQuestionSource
import app.questionnaire.items.QuestionItemUi
import app.questionnaire.items.SuggestionUi
import app.skinhelper.action.SkinHelperAction
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import product2.ErrorDialogType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import skinstate.ItemClicked
import skinstate.TextChanged

/** Runs [body] as the compiled suspend lambda its caller hands a continuation to (the view model's runAction). */
@Suppress("UNCHECKED_CAST")
private fun runSuspend(continuation: Any?, body: suspend () -> Unit): Any? =
    (body as (Continuation<Unit>) -> Any?)(continuation as Continuation<Unit>)

/**
 * The skin helper's two start jobs. Kind 1 (the view model's scope): the chat's rows, again each time the current
 * chat changes: the welcome message, then each question with its answer once there is one; the first three
 * suggestions show while the chat has no question; an answer is awaited while a question that was sent has none.
 * Kind 0 (the default dispatcher): how the questions end: a limit keeps the question unsent and opens the skin
 * helper's subscription banner (the question waits for its result), a failure shows the error sheet; each once.
 */
class StartupLambda(
    private val viewModel: SkinHelperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = viewModel.skinHelperInteractor
        val repository = viewModel.skinHelperRepository
        when (kind) {
            0 -> interactor.chatState.collect { state ->
                when (state) {
                    is LimitReachedState -> {
                        val chatId = state.limit.chatId
                        repository.markPendingNotSent(chatId)
                        viewModel.pendingAction = repository.loadMessages(chatId).lastOrNull { it.answerText == null }
                            ?.let { app.chat.model.ChatQuestion(it.id, it.questionText, null, true) }
                        viewModel.sendAction(SkinHelperAction.SkinHelperOpenSkinCareQuestionnaire)
                    }
                    is ErrorState -> viewModel.sendAction(
                        SkinHelperAction.ShowError(
                            if (state.throwable is NetworkException) ErrorDialogType.Network else ErrorDialogType.Generic,
                        ),
                    )
                    LimitExceededState -> viewModel.sendAction(SkinHelperAction.ShowError(ErrorDialogType.Unavailable))
                    else -> Unit
                }
                // Shown once: a chat screen opened later (a new view model) doesn't open it again.
                interactor.chatStateShown(state)
            }
            1 -> {
                val welcome = repository.context.getString(R.string.skin_helper_welcome_message)
                val suggestions = interactor.getQuestions().take(3).map { SuggestionUi(it.text) }.toImmutableList()
                interactor.answerFlow.onStart { emit(emptyList()) }.collect { questions ->
                    val rows = buildList {
                        add(AnswerItemUi(null, 0, welcome))
                        questions.forEachIndexed { index, question ->
                            add(QuestionItemUi(question.id, index + 1, question.questionText, question.notSent))
                            question.answerText?.let { add(AnswerItemUi(question.id, index + 1, it)) }
                        }
                    }.toImmutableList()
                    val waiting = questions.any { it.answerText == null && !it.notSent }
                    viewModel.updateState { state: SkinHelperState ->
                        state.copy(
                            suggestions = suggestions,
                            questions = rows,
                            showLoading = waiting,
                            showSuggestionBlock = questions.isEmpty(),
                            // As the first commit's text change (LambdaDispatcher kind 25): any text, while no answer is awaited.
                            isSendButtonEnabled = !waiting && state.textFieldText.text.isNotEmpty(),
                        )
                    }
                }
            }
            else -> throw AssertionError(kind)
        }
    }
}

/** The chat being shown (kind 0: its current chat is read again) or no longer shown (kind 1: nothing to release). */
class ViewModelLambda(
    private val viewModel: SkinHelperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? = runSuspend(continuation) {
        when (kind) {
            0 -> viewModel.skinHelperInteractor.refreshStatus()
            1 -> Unit
            else -> throw AssertionError(kind)
        }
    }
}

/** A closed dialog (kind 0): nothing changes in the chat. */
class NoArgLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? = when (kind) {
        0 -> Unit
        else -> throw AssertionError(kind)
    }
}

/**
 * The chat's actions on the view model: the text field's change is kept (kind 0), a suggestion is sent as the question
 * (kind 1), the send button sends the text field's question (kind 2).
 */
class ActionLambda(
    private val viewModel: SkinHelperViewModel,
    private val action: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        when (kind) {
            0 -> SkinHelperViewModel.saveMessage(viewModel, (action as TextChanged).value)
            1 -> SkinHelperViewModel.sendChatQuestion(viewModel, (action as ItemClicked).item.text, MainQuestionSource)
            2 -> SkinHelperViewModel.sendChatQuestion(viewModel, null, DefaultQuestionSource)
            else -> throw AssertionError(kind)
        }
        return Unit
    }
}

/** The chat screen's wait for its conversation result: the conversation history screen is written nowhere, so no
 * conversation comes back to the chat yet. */
internal suspend fun onConversationResult() = Unit
