package app.network5

import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import interactor.SkinAndHairProfileInteractor
import kotlinx.coroutines.launch
import skinandhairstate.EditCompleted
import skinandhairstate.PeltaViaEditAction
import skinandhairstate.PeltaViaEditState

/**
 * The edit of one profile answer (question [questionId]): the stored question with its answers is shown, taps
 * change the answers on screen (one answer at most on a single-choice question; as the first commit's
 * DorbeLorProfileSync.updateAnswer does, a tap on the selected one clears it), and Save stores them and sends the
 * profile again (worker 61) before the screen closes.
 */
@HiltViewModel(assistedFactory = PeltaViaEditViewModel.Factory::class)
class PeltaViaEditViewModel @AssistedInject constructor(
    @Assisted val questionId: String,
    val interactor: SkinAndHairProfileInteractor,
) : EventSink<PeltaViaEditState, PeltaViaEditAction, EditCompleted>(PeltaViaEditState()) {

    init {
        viewModelScope.launch {
            val (question, number) = interactor.getQuestion(questionId) ?: return@launch
            updateState { copy(question = question, questionNumber = number) }
        }
    }

    override fun handleAction(action: PeltaViaEditAction) {
        when (action) {
            is PeltaViaEditAction.AnswerClicked -> updateState {
                val question = question ?: return@updateState this
                val multiChoice = question.question.isMultiChoice
                copy(
                    question = question.copy(
                        answers = question.answers.map {
                            when {
                                it.id == action.answer.id -> it.withSelected(!it.isSelected)
                                multiChoice -> it
                                else -> it.withSelected(false)
                            }
                        }
                    )
                )
            }
            PeltaViaEditAction.Save -> viewModelScope.launch {
                val question = currentState.question ?: return@launch
                interactor.saveEditedAnswers(question)
                sendEffect(EditCompleted)
            }
            PeltaViaEditAction.Close -> sendEffect(EditCompleted)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(questionId: String): PeltaViaEditViewModel
    }
}
