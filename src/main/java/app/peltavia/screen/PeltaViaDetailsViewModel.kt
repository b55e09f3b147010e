/*
 * Holds the details screen's state and turns its actions into navigation events or a save. From
 * creation, it mirrors the interactor's profile flow into progressState. Back and answer clicks
 * only emit events for the screen to handle, while save runs the interactor in viewModelScope.
 */
package app.peltavia.screen

import androidx.lifecycle.viewModelScope
import app.interactor.PeltaViaProfileInteractor
import product2.PeltaViaDetailsBackType
import app.markers.PeltaViaDetailsAction
import app.peltavia.details.PeltaViaDetailsEvent
import app.markers.StepsAndAdvicesState
import app.viewmodel.EventSink
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

/**
 * The assisted factory lets Hilt build this view model with the back type that is only known at
 * runtime, while still injecting the interactor.
 */
@HiltViewModel(assistedFactory = PeltaViaDetailsViewModel.Factory::class)
internal class PeltaViaDetailsViewModel @AssistedInject constructor(
    @Assisted val peltaViaDetailsBackType: PeltaViaDetailsBackType,
    private val peltaViaProfileInteractor: PeltaViaProfileInteractor
) : EventSink<StepsAndAdvicesState, PeltaViaDetailsAction, PeltaViaDetailsEvent>(initialState = StepsAndAdvicesState()) {

    init {
        // The collection lasts as long as viewModelScope, so every new profile value replaces
        // progressState until the view model is cleared.
        viewModelScope.launch {
            peltaViaProfileInteractor.profile
                .collect { profile ->
                    updateState {
                        copy(progressState = profile)
                    }
                }
        }
    }

    override fun handleAction(action: PeltaViaDetailsAction) {
        when (action) {
            PeltaViaDetailsAction.OnBackClicked -> emit(PeltaViaDetailsEvent.NavigateBack)
            is PeltaViaDetailsAction.OnAnswerClicked -> emit(PeltaViaDetailsEvent.OpenEditAnswer(action.questionId))
            PeltaViaDetailsAction.OnSaveClicked -> {
                // Invoking the interactor returns a flow that does nothing until it is collected;
                // the empty collect runs it to completion and drops its values. Neither state nor
                // events change here.
                viewModelScope.launch {
                    peltaViaProfileInteractor()
                        .collect {}
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(peltaViaDetailsBackType: PeltaViaDetailsBackType): PeltaViaDetailsViewModel
    }
}
