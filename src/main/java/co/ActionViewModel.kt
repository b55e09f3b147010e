/*
 * Maps each screen action to a one-off effect: Submit emits Finish, which ActionScreen passes from
 * effects to its dialog pipeline.
 */
package co

import dagger.hilt.android.lifecycle.HiltViewModel
import eo.ScreenAction
import eo.ScreenEffect
import javax.inject.Inject
import app.viewmodel.EventSink

@HiltViewModel
class ActionViewModel @Inject constructor() : EventSink<Unit, ScreenAction, ScreenEffect>(Unit) {

    override fun onEvent(action: ScreenAction) {
        when (action) {
            ScreenAction.Submit ->
                emit(
                    ScreenEffect.Finish,
                )
        }
    }
}
