/*
 * Hilt-injected view model with Unit state that turns each screen action into a one-off effect:
 * back gives CloseEffect, refresh gives OpenEffect.
 */
package viewmodel

import app.viewmodel.EventSink
import contract.BackAction
import contract.CloseEffect
import contract.OpenEffect
import contract.RefreshAction
import contract.ViewAction
import contract.ViewEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SavedQuestionsViewModel @Inject constructor() :
    EventSink<Unit, ViewAction, ViewEffect>(Unit) {

    /**
     * Runs for each action the screen pushes; results leave only as effects, since the state is
     * Unit.
     */
    override fun handleAction(action: ViewAction) {
        when (action) {
            BackAction -> emit(CloseEffect)
            RefreshAction -> emit(OpenEffect)
        }
    }
}
