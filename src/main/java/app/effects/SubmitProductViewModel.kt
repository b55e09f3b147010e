/*
 * Turns screen actions into one-shot effects. Back and submit clicks emit their effects directly,
 * while a retry launches the interactor's submission, pushes a product repository event and then
 * emits SubmitDone. Separately, it mirrors the repository's current user into Compose state.
 */
package app.effects

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.interactor.SubmitProductInteractor
import app.submit.BackClick
import app.submit.BackEffect
import app.submit.RetryClick
import app.submit.SubmitClick
import app.submit.SubmitDone
import app.submit.SubmitEffect
import app.submit.SubmitProductAction
import app.submit.SubmitProductState
import app.submit.content.InitialContent
import app.user.UserRepository
import app.viewmodel.EventSink
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubmitProductViewModel @Inject constructor(
    private val submitProductInteractor: SubmitProductInteractor,
    private val userRepository: UserRepository,
) : EventSink<SubmitProductState, SubmitProductAction, Any>(SubmitProductState(InitialContent)) {

    /**
     * Holds the latest user value from the repository and is null until the first emission; it is
     * separate from the sink's own state.
     */
    val state = mutableStateOf<Any?>(null)

    init {
        viewModelScope.launch {
            userRepository.currentUser.collectLatest {
                state.value = it
            }
        }
    }

    override fun onAction(action: SubmitProductAction) {
        when (action) {
            BackClick -> sendEffect(BackEffect)
            SubmitClick -> sendEffect(SubmitEffect)
            RetryClick -> {
                // The retry runs on viewModelScope, so it is cancelled if the view model is
                // cleared mid-submission.
                viewModelScope.launch { submit() }
            }
        }
    }

    // Submits the product, then tells the screen it is done.
    private suspend fun submit() {
        submitProductInteractor.submit()
        // These steps run in order, so the repository event and SubmitDone follow only a submit
        // that returns normally; if submit throws, neither happens.
        submitProductInteractor.productRepository.sendEvent()
        sendEffect(SubmitDone)
    }
}
