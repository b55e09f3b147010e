/*
 * Keeps the skin helper chat screen's state and turns its actions into coroutines. The initial
 * state restores the draft stored under the "message" key of SavedStateHandle, which saveMessage
 * writes, so a draft outlives process recreation. Most actions become state functions launched
 * through runAction. Sends and resends go to the interactor, and sendChatQuestion is throttled by
 * lastSentAt. One-off screen actions travel through a buffered channel exposed as actions, and
 * banner results re-enter onAction as BannerResultReceived.
 */
package app.skinhelper

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import banneractions.BannerResultLambda

import base.BaseViewModel

import chat.ChatItem
import app.chat.model.ChatQuestionRequest
import chat.ChatQuestionResendRequest

import core.UserRepositoryImpl

import coroutines.distinctValues
import coroutines.launchIn

import dispatch.Dispatcher

import errors.UnmatchedBranchException

import flow.OnEachFlow

import flowmaps.MappedFlow

import immutable.ImmutableLists

import interactor.SkinHelperInteractor

import interactorjobs.InteractorLambda

import java.time.Instant

import kotlin.text.a0_2
import kotlin.text.q_2

import launchers.ViewModelLaunchLambda

import launching.launch

import logging.Log

import logstubs.DebugLog

import logtags.toLogTag

import questions.SendTrigger

import repositories.AnalyticsRepository
import repositories.UserRepository

import repository.SkinHelperRepository

import shared.SetupLambda
import shared.StateCopyLambda

import skinstate.BannerResultReceived
import skinstate.Dismissed
import skinstate.ItemClicked
import skinstate.QuestionSubmitted
import skinstate.ResendClicked
import skinstate.SendClicked
import skinstate.SkinHelperAction
import app.login2.SkinHelperState
import skinstate.Started
import skinstate.Stopped
import skinstate.TextChanged

import textinput.TextInputValue

import app.skinhelper.action.SkinHelperAction as SkinHelperScreenAction
import app.skinhelper3.BannerResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The state starts with loading off, the suggestion block shown and sending disabled. A missing
 * saved message gives an empty text field.
 */
class SkinHelperViewModel(
    val skinHelperInteractor: SkinHelperInteractor,
    val skinHelperRepository: SkinHelperRepository,
    userRepository: UserRepository,
    val analyticsRepository: AnalyticsRepository,
    val savedStateHandle: SavedStateHandle,
    val defaultDispatcher: Dispatcher,
) : BaseViewModel<SkinHelperState, Any?, QuestionSubmitted>(
    SkinHelperState(
        isUserLoggedIn = false,
        suggestions = ImmutableLists.EMPTY,
        questions = ImmutableLists.EMPTY,
        showLoading = false,
        showSuggestionBlock = true,
        textFieldText = TextInputValue(savedStateHandle.get<String>("message") ?: ""),
        isSendButtonEnabled = false,
    )
) {
    var pendingAction: ChatItem? = null
    /**
     * Holds the epoch millis of the last accepted send. Starting at 0 lets the first send through,
     * because any current time is far past 0 + 500.
     */
    var lastSentAt = 0L

    /**
     * The user subscription is tied to viewModelScope through launchIn, so it ends with the view
     * model. The two startup jobs follow: kind 1 runs in the scope's own context and kind 0 on
     * defaultDispatcher.
     */
    init {
        // The cast fails for any UserRepository that is not a UserRepositoryImpl.
        val userFlow = (userRepository as UserRepositoryImpl).userFlow().distinctValues()
        val mappedFlow = MappedFlow(userFlow, 7)
        val collector = SetupLambda(this, null, 3)
        OnEachFlow(mappedFlow, collector, 0).launchIn(viewModelScope)
        viewModelScope.launch(block = StartupLambda(this, null, 1))
        viewModelScope.launch(defaultDispatcher, block = StartupLambda(this, null, 0))
    }

    override fun onAction(action: Any?) {
        // An action that is not a SkinHelperAction fails the cast, and an unlisted subtype throws
        // UnmatchedBranchException.
        when (val action = action as SkinHelperAction) {
            Started -> runAction(ViewModelLambda(this, null, 0))
            Stopped -> runAction(ViewModelLambda(this, null, 1))
            Dismissed -> runAction(NoArgLambda(1, null, 0))
            is TextChanged -> runAction(ActionLambda(this, action, null, 0))
            is ResendClicked -> {
                Log.tree.toLogTag("SKIN_HELPER")
                DebugLog.write()
                // A resend does not go through runAction. It calls resendQuestion directly with
                // the message id.
                resendQuestion(action.message.id)
            }
            is ItemClicked -> {
                runAction(ActionLambda(this, action, null, 1))
            }
            is SendClicked -> {
                runAction(ActionLambda(this, action, null, 2))
            }
            is BannerResultReceived -> {
                val result = action.result
                // Banner handling runs on defaultDispatcher rather than in the scope's own
                // context.
                viewModelScope.launch(defaultDispatcher, block = BannerResultLambda(result, this, null, 4))
            }
            else -> throw UnmatchedBranchException(0)
        }
    }

    fun runAction(function: Function1<Any?, Any?>) {
        // Each call starts its own coroutine in viewModelScope, with the given function wrapped in
        // ViewModelLaunchLambda.
        viewModelScope.launch(block = ViewModelLaunchLambda(this, function, null))
    }

    fun resendQuestion(l: Long?) {
        val tree = Log.tree
        tree.toLogTag("SKIN_HELPER")
        DebugLog.write()
        // A null id does nothing: no effect is emitted and no request is made.
        if (l != null) {
            val longValue: Long = l
            // The effect is emitted before the resend is launched. The resend then runs in the
            // interactor's scope, not in viewModelScope.
            this.sendEffect(QuestionSubmitted)
            val request = ChatQuestionResendRequest(longValue)
            val interactor = this.skinHelperInteractor
            tree.toLogTag("SKIN_HELPER")
            request.toString()
            DebugLog.write()
            interactor.scope.launch(block = InteractorLambda(interactor, request, null, 8))
        }
    }

    // the forms the chat screen (SkinHelperTabScreen, ActionEffect) calls: its one-off actions
    // ([actions]: dialogs, sheets and screens it opens) and the subscription banner's result, handed on to onAction.
    private val actionChannel = Channel<SkinHelperScreenAction>(Channel.BUFFERED)

    /** The one-off actions the screen carries out (ActionEffect), each once. */
    val actions: Flow<SkinHelperScreenAction> = actionChannel.receiveAsFlow()

    /** Hands [action] to the screen. */
    fun sendAction(action: SkinHelperScreenAction) {
        // Channel.send can suspend once the buffer is full, so it runs in a launched coroutine and
        // sendAction returns at once. Through receiveAsFlow, each action reaches only one
        // collector.
        viewModelScope.launch(block = { actionChannel.send(action) })
    }

    /** The skin helper's subscription banner came back with [result] (null: none pending). */
    fun onBannerResult(result: BannerResult?) = onAction(BannerResultReceived(result))

    companion object {
        @JvmStatic
        fun saveMessage(vm: SkinHelperViewModel, textFieldValue: TextInputValue) {
            // The encoded value, not the raw text, is stored under "message", which is the key the
            // constructor reads. The same value is handed to StateCopyLambda kind 25 along with
            // the field value.
            val encoded = a0_2.x(700, q_2.b(textFieldValue.annotatedString.text))
            vm.savedStateHandle["message"] = encoded
            vm.updateState(StateCopyLambda(25, textFieldValue, encoded))
        }

        // Sends s, or the trimmed field text when s is null, unless the last accepted send was
        // less than 500 ms ago. Every call that passes the throttle then launches
        // ViewModelLaunchLambda with the trigger g.
        @JvmStatic
        fun sendChatQuestion(vm: SkinHelperViewModel, s: String?, g: SendTrigger) {
            val tree = Log.tree
            tree.toLogTag("SKIN_HELPER")
            g.toString()
            DebugLog.write()
            val now = Instant.now()
            tree.toLogTag("SKIN_HELPER")
            now.toEpochMilli()
            DebugLog.write()
            // Ignore repeated sends within 500 ms
            if (now.toEpochMilli() < vm.lastSentAt + 500L) return
            // The time is stamped before the emptiness check, so an empty send also opens a new
            // window. For example, with lastSentAt at 10_000, a send at 10_300 returns early and
            // one at 10_500 goes through.
            vm.lastSentAt = now.toEpochMilli()
            var str1 = s
            // Only null falls back to the field text. A string that is passed in is sent
            // untrimmed, and an empty one is not replaced.
            if (str1 == null) {
                str1 = (vm.state.value as SkinHelperState).textFieldText.annotatedString.text.trim()
            }
            tree.toLogTag("SKIN_HELPER")
            DebugLog.write()
            // The question reaches the interactor before QuestionSubmitted is emitted. An empty
            // text sends neither.
            if (str1.isNotEmpty()) {
                vm.skinHelperInteractor.sendQuestion(ChatQuestionRequest(str1))
                vm.sendEffect(QuestionSubmitted)
            }
            // This launch happens whether or not a question was sent.
            vm.viewModelScope.launch(block = ViewModelLaunchLambda(vm, g, null, 28))
        }
    }
}
