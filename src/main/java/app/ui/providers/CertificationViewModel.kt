/*
 * Holds the certification list state, loads it from the interactor once on creation, and turns the
 * Load action into a CertificationUpdate effect that the screen navigates with.
 */
package app.ui.providers

import androidx.lifecycle.viewModelScope
import app.delegate.CertificationInteractor
import app.viewmodel.EventSink
import certification2.AllCertificationsState
import certification2.CertificationAction
import certification2.CertificationUpdate
import kotlinx.coroutines.launch

class CertificationViewModel(
    val certificationInteractor: CertificationInteractor
) : EventSink<AllCertificationsState, CertificationAction, AbstractRoute>( AllCertificationsState(emptyList()))
{
    init {
        // This runs in viewModelScope, so the fetch is cancelled when the view model is cleared;
        // until it finishes, the state keeps the empty list.
        viewModelScope.launch {
            val list = certificationInteractor.getCertifications()
            updateState { copy(allCertifications = list) }
        }

    }


    override fun pushAction(action: CertificationAction) {
        when(action) {
            CertificationAction.Load -> {
                sendEffect(CertificationUpdate)
            }
        }
    }

}
