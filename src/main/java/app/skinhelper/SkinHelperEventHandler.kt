/*
 * Turns values from the repository flows, which SkinHelperStateCollector feeds in, into view-model
 * state updates and one-off actions. In mode 0 each value becomes an ItemsUpdate. In any other
 * mode each value is a SendStatus: NotSending and Sent each reduce state, and a failure-like
 * SendState is mapped to an action, sent, and then the repository status is reset. The casts are
 * unchecked, so a mode that does not match its flow fails on the first value.
 */
package app.skinhelper

import app.chat.model.IdleState
import app.chat.model.LastSending
import app.chat.model.Limits
import app.chat.model.NotSending
import app.chat.model.SendState
import app.chat.model.SendStatus
import app.chat.model.Sent
import product2.ErrorDialogType
import app.error.NetworkException
import app.dialog.ContentSpec
import app.skinhelper.action.SkinHelperAction
import app.state.ItemsUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Mode 0 receives the item list, any other mode receives the send status.
class SkinHelperEventHandler(
    private val owner: SkinHelperViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if the value is null or not a List.
                val items = value as List<*>
                owner.updateState(ItemsUpdate(26, items, owner))
            }

            else -> {
                // Throws ClassCastException if the value is null or not a SendStatus.
                val state = value as SendStatus

                when (state) {
                    NotSending -> {
                        owner.updateState(SendStatusReducer(0))
                    }

                    Sent -> {
                        owner.updateState(SendStatusReducer(1))
                        // A successful send also replaces the input with a new ContentSpec.
                        owner.setInput(ContentSpec())
                    }

                    is SendState -> {
                        val action = when (state) {
                            is LastSending -> {
                                // For example, a LastSending carrying a NetworkException gives
                                // ShowError(Network); any other throwable gives
                                // ShowError(Generic).
                                if (state.throwable is NetworkException) {
                                    SkinHelperAction.ShowError(ErrorDialogType.Network)
                                } else {
                                    SkinHelperAction.ShowError(ErrorDialogType.Generic)
                                }
                            }

                            is Limits -> {
                                // The source is stored on the owner before the questionnaire
                                // action is sent, so it is already set when that action is
                                // handled.
                                owner.source = state.source
                                SkinHelperAction.SkinHelperOpenSkinCareQuestionnaire
                            }

                            IdleState -> {
                                SkinHelperAction.ShowError(ErrorDialogType.Unavailable)
                            }
                        }
                        // The action is sent before the status is reset to NotSending.
                        owner.sendAction(action)

                        // The failure has been reported, so the status goes back to idle.
                        owner.repository.sendStatusState.update { NotSending }
                    }
                }
            }
        }
    }
}
