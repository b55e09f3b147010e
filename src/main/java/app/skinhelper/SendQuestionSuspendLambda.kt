/*
 * Runs one suspended step chosen by kind. Kind 0 reacts to a banner result for a chat item: the
 * item's subtype and the BannerResult ordinal decide whether to send a suggestion, resend a
 * question, run RepositoryLambda on the repository's IO dispatcher, or dismiss the item and show a
 * status effect. Any other kind wires a value holder into a collector. The view model passed as
 * target supplies the repository, interactor and effect channel, so each field must hold the type
 * its kind casts it to.
 */
package app.skinhelper

import androidx.compose.material3.internal.a_2

import app.skinhelper3.BannerResult

import chat.ChatItem
import chat.ChatMessage
import chat.ChatQuestion
import app.chat.model.ChatQuestionRequest
import chat.ChatSuggestion

import collectors.CollectLambda

import core.RepositoryLambda

import coroutines.delay

import dispatch.Dispatcher

import errors.UnmatchedBranchException

import holders.ValueHolder

import launching.withContext

import readers.HolderReader

import sinks.ValueSink

import skinstate.QuestionSubmitted
import skinstate.ShowStatus

import status.DefaultStatus

/**
 * The fields are untyped, and each branch casts label, input and target itself. A null or mistyped
 * value fails only when invoke runs.
 */
class SendQuestionSuspendLambda(
    val label: Any?,
    val input: Any?,
    val target: Any?,
    val kind: Int,
) {

    /**
     * Any ChatItem subtype other than the three handled throws UnmatchedBranchException, and so
     * does any ordinal above 3.
     */
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val pending = input as BannerResult
                val action = label as ChatItem
                val repository = target as SkinHelperViewModel
                val d = repository.skinHelperRepository
                val status = DefaultStatus
                when (action) {
                    is ChatSuggestion -> {
                        when (pending.ordinal) {
                            0 -> {}
                            1 -> {
                                // An empty suggestion does nothing. Otherwise StateLambda kind 2
                                // clears the text field and the effect is sent before the 500 ms
                                // pause, so the question goes out only after that wait.
                                if (action.text.isNotEmpty()) {
                                    repository.updateState(StateLambda(2))
                                    repository.sendEffect(QuestionSubmitted)
                                    delay(500L)
                                    repository.skinHelperInteractor.sendQuestion(ChatQuestionRequest(action.text))
                                }
                            }
                            2, 3 -> {}
                            else -> throw UnmatchedBranchException(0)
                        }
                    }
                    is ChatQuestion -> {
                        when (pending.ordinal) {
                            0, 1 -> repository.resendQuestion(action.id)
                            // Ordinal 2 hands the item id to RepositoryLambda, run through
                            // withContext with the repository's ioDispatcher. The cast fails if
                            // that dispatcher is not a Dispatcher.
                            2 -> withContext(d.ioDispatcher as Dispatcher, RepositoryLambda(d, action.id, null, 0))
                            3 -> {
                                d.dismissItem(action.id)
                                repository.sendEffect(ShowStatus(status))
                            }
                            else -> throw UnmatchedBranchException(0)
                        }
                    }
                    is ChatMessage -> {
                        when (pending.ordinal) {
                            0, 1 -> {
                                // Unlike a ChatQuestion, a message waits 500 ms before it is
                                // resent.
                                delay(500L)
                                repository.resendQuestion(action.id)
                            }
                            2 -> withContext(d.ioDispatcher as Dispatcher, RepositoryLambda(d, action.id, null, 0))
                            3 -> {
                                d.dismissItem(action.id)
                                repository.sendEffect(ShowStatus(status))
                            }
                            else -> throw UnmatchedBranchException(0)
                        }
                    }
                    else -> throw UnmatchedBranchException(0)
                }
            }
            else -> {
                val c = label as ValueHolder
                // The input goes into the holder before the reader and the collector are built
                // over it.
                c.setTarget(input)
                val j = HolderReader(c, 1)
                val g = CollectLambda(target as ValueSink, c, null, 12)
                a_2.a(j, g)
            }
        }
    }
}
