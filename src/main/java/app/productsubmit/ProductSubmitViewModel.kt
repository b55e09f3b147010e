/*
 * Handles the submit dialog's actions. A dismiss click emits DismissEvent through the event sink.
 * A submit click runs the injected interactor in viewModelScope, which cancels the call when the
 * view model is cleared. The state stays Unit.
 */
package app.productsubmit

import actions.DismissClicked
import actions.DismissEvent
import actions.ProductSubmitAction
import actions.SubmitClicked
import androidx.lifecycle.viewModelScope
import app.viewmodel.EventSink
import dagger.hilt.android.lifecycle.HiltViewModel
import interactors.SubmitProductInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the product submit dialog: dismisses it or submits the product.
 */
@HiltViewModel
public class ProductSubmitViewModel @Inject constructor(
  public val submitProductInteractor: SubmitProductInteractor,
) : EventSink<Unit, Any, DismissEvent>(Unit) {

  override fun onAction(action: Any) {
    // The cast throws ClassCastException for an action that is not a ProductSubmitAction.
    when (action as ProductSubmitAction) {
      DismissClicked -> sendEvent(DismissEvent)
      SubmitClicked -> viewModelScope.launch {
        submitProductInteractor()
      }
    }
  }
}
