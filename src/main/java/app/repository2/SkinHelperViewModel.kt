/*
 * Holds a skin-care chat's state and asks the repository for answers to questions, moving the chat
 * between idle, limit and error states. The session id is fetched at start and whenever a question
 * lands in another chat, and answerFlow follows the answers of whichever session is current. A
 * question runs through requestAnswer, which checks the subscription for free-trial questions,
 * asks, then saves the answer or turns the failure into a view state. The screen reads chatState
 * and calls chatStateShown once a shown state is handled, so each limit or error appears once.
 */
package app.repository2

import app.chat.model.ChatQuestionRequest
import app.chat.model.ChatViewState
import app.chat.model.ErrorState
import app.chat.model.FreeTrialLimit
import app.chat.model.IdleState
import app.chat.model.LimitExceededState
import app.chat.model.LimitReachedState
import app.chat.model.QuestionLimit
import app.chat.model.SkinHelperSuggestion
import app.data.AnalyticsRepository
import app.data.UserRepository
import app.error.LimitsExceededException
import app.log.AppLog
import app.logcall.writeLog
import app.logtag.withTag
import app.repository.PremiumRepository
import app.repository.SkinHelperRepository
import app.subscription.isExpired
import app.user.LoggedIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Every coroutine here is launched in the given scope, so the caller's scope decides how long this
 * work lives.
 */
class SkinHelperViewModel(
    val scope: CoroutineScope,
    private val skinHelperRepository: SkinHelperRepository,
    private val premiumRepository: PremiumRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    private val mutableChatState = MutableStateFlow<ChatViewState>(IdleState)
    val chatState: StateFlow<ChatViewState> = mutableChatState.asStateFlow()

    private val sessionId = MutableStateFlow<Long?>(null)

    /**
     * Null ids are skipped, and flatMapLatest drops the previous session's answers whenever a new
     * id arrives; flowOn moves that upstream work onto the IO dispatcher.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val answerFlow = sessionId
        .filter { it != null }
        .flatMapLatest { id ->
            skinHelperRepository.observeAnswers(id!!)
        }
        .flowOn(ioDispatcher)

    /**
     * Fetches the session id at construction, so answerFlow has a session to follow.
     */
    init {
        scope.launch(ioDispatcher) {
            refreshStatus()
        }
    }

    /**
     * Returns at once; the question is asked in a coroutine on the IO dispatcher.
     */
    fun submitQuestion(chatQuestionRequest: ChatQuestionRequest) {
        AppLog.withTag("SKIN_HELPER")
        chatQuestionRequest.toString()
        writeLog()

        scope.launch(ioDispatcher) {
            requestAnswer(chatQuestionRequest.chatId, chatQuestionRequest.isFreeTrial)
        }
    }

    suspend fun requestAnswer(
        chatId: Long,
        isFreeTrial: Boolean
    ) {
        AppLog.withTag("SKIN_HELPER")
        writeLog()

        // Only free-trial questions check the subscription before asking; other questions go
        // straight to the repository.
        if (isFreeTrial) {
            premiumRepository.refreshSubscription()

            val subscriptionStatusInfo = premiumRepository.getSubscriptionStatus()

            // Without a subscription the question is not sent
            if (!subscriptionStatusInfo.isPremium &&
                !subscriptionStatusInfo.isExpired()
            ) {
                val limitState = LimitReachedState(FreeTrialLimit(chatId))
                AppLog.withTag("SKIN_HELPER")
                limitState.toString()
                writeLog()
                mutableChatState.emit(limitState)
                return
            }
        }

        // Result.fold is inline, so the return in onSuccess leaves requestAnswer itself: a success
        // sets IdleState there and never reaches the final update.
        val newState = skinHelperRepository.askQuestion(chatId).fold(
            onSuccess = { answer ->
                AppLog.withTag("SKIN_HELPER")
                answer.text
                writeLog()
                skinHelperRepository.saveAnswer(chatId, answer.text)

                if (isFreeTrial) {
                    AppLog.withTag("SKIN_HELPER")
                    writeLog()
                    skinHelperRepository.markFreeTrialUsed(chatId)
                }

                mutableChatState.update { IdleState }
                AppLog.withTag("SKIN_HELPER")
                writeLog()
                return
            },
            onFailure = { throwable ->
                AppLog.withTag("SKIN_HELPER")
                throwable.toString()
                writeLog()

                if (throwable is LimitsExceededException) {
                    // The subscription is refreshed first, so the limit check uses the current
                    // status.
                    premiumRepository.refreshSubscription()

                    val subscriptionStatusInfo = premiumRepository.getSubscriptionStatus()
                    AppLog.withTag("SKIN_HELPER")
                    subscriptionStatusInfo.toString()
                    writeLog()

                    // A missing or expired subscription means a limit the user reaches; an active
                    // one means the pending question is dropped and LimitExceededState is shown.
                    if (!subscriptionStatusInfo.isPremium || subscriptionStatusInfo.isExpired()) {
                        if (isFreeTrial) {
                            LimitReachedState(FreeTrialLimit(chatId))
                        } else {
                            LimitReachedState(QuestionLimit(chatId))
                        }
                    } else {
                        skinHelperRepository.deletePendingQuestion(chatId)
                        LimitExceededState
                    }
                } else {
                    // Any failure other than a limit also drops the pending question, so it is not
                    // left waiting.
                    skinHelperRepository.deletePendingQuestion(chatId)
                    ErrorState(throwable)
                }
            }
        )

        mutableChatState.update { newState }
    }

    suspend fun refreshStatus() {
        // A failed fetch emits null, which answerFlow skips, so the previous session is still
        // followed.
        sessionId.emit(skinHelperRepository.fetchSessionId().getOrNull())
    }

    /**
     * Turns each emission of each chat flow into a List.
     */
    suspend fun loadQuestionFlow() =
        skinHelperRepository.getChatFlow().map { flow ->
            flow.map { messages -> messages.toList() }
        }

    /**
     * Makes one suggestion per entry of the string array, keeping the array's order.
     */
    fun getQuestions(): List<SkinHelperSuggestion> =
        skinHelperRepository.context.resources.getStringArray(R.array.skin_helper_questions)
            .map {
                SkinHelperSuggestion(it)
            }
            .toList()

    /**
     * Without a session this is false; otherwise it is false only for a logged-in user with at
     * most one message. For example, logged in with 1 message gives false, and logged out with 1
     * message gives true.
     */
    suspend fun hasMoreQuestions(): Boolean {
        val loggedIn = userRepository.getUserState() is LoggedIn

        val currentSessionId = sessionId.value ?: return false

        val messages = withContext(skinHelperRepository.ioDispatcher) {
            skinHelperRepository.loadMessages(currentSessionId)
        }

        return !(messages.size <= 1 && loggedIn)
    }


    // the chat screen's view model (app.skinhelper.SkinHelperViewModel) asks through this class under the
    // name interactor.SkinHelperInteractor: a question by its text alone goes to the current chat (a new one when there
    // is none yet), is stored as the chat's pending question and asked as above; a stopped question is sent again.

    /** The chat repository this asks through (the chat screen's view model is given the same one). */
    val chatRepository: SkinHelperRepository get() = skinHelperRepository

    /** Asks [request]'s text in its chat ([ChatQuestionRequest.chatId] 0: the current chat, or a new one). */
    fun sendQuestion(request: ChatQuestionRequest) {
        scope.launch(ioDispatcher) {
            // A chat id of 0 falls back to the current session, then to a new conversation. For
            // example, chatId 0 with session 42 asks in chat 42.
            val chatId = request.chatId.takeIf { it != 0L } ?: sessionId.value ?: skinHelperRepository.newConversation()
            skinHelperRepository.addQuestion(chatId, request.text)
            // A question in another chat re-reads the session id, so answerFlow can switch to that
            // chat.
            if (sessionId.value != chatId) refreshStatus()
            // A new question starts from idle, so a limit met again is reported again.
            mutableChatState.value = IdleState
            // The question counts as a free trial while this chat's trial is unused.
            requestAnswer(chatId, !skinHelperRepository.isFreeTrialUsed(chatId))
        }
    }

    /** The chat screen has shown [state] (a limit's banner, an error sheet): back to idle, so that it shows once. */
    fun chatStateShown(state: ChatViewState) {
        // The reset happens only if the state still equals the one shown, so a newer state set in
        // the meantime is kept.
        mutableChatState.compareAndSet(state, IdleState)
    }

    /** Sends the stopped question [questionId] again in its chat. */
    suspend fun resendQuestion(questionId: Long) {
        // A null chat id means there is nothing to resend, and the state is left unchanged.
        val chatId = skinHelperRepository.resendQuestion(questionId) ?: return
        mutableChatState.value = IdleState
        requestAnswer(chatId, !skinHelperRepository.isFreeTrialUsed(chatId))
    }
}
