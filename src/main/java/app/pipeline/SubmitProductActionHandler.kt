/*
 * Handles pipeline actions without state: a Submit action launches the interactor's submission on
 * the view model scope and returns at once. Its effect type is Nothing, so it emits no effect.
 */
package app.pipeline

import androidx.lifecycle.viewModelScope
import app.interactor.SubmitProductInteractor
import app.pipeline.action.PipelineAction
import app.viewmodel.EventSink
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class SubmitProductActionHandler @Inject constructor(
    private val submitProductInteractor: SubmitProductInteractor,
) : EventSink<Unit, PipelineAction, Nothing>(Unit) {

    override fun onAction(action: PipelineAction) {
        when (action) {
            PipelineAction.Submit -> {
                viewModelScope.launch {
                    submitProductInteractor.submit()
                }
            }
        }
    }
}
