/*
 * Turns the two notify choices into one OnNotify effect holding NOTIFY or NOT_NOTIFY. Its only
 * state is Unit.
 */
package app.notify

import app.base3.AbstractBase
import app.base3.NotNotifyAction
import app.base3.NotifyAction
import app.base3.OnNotify
import app.core.NotifyState
import app.viewmodel.EventSink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationViewModel @Inject constructor() : EventSink<Unit, AbstractBase, OnNotify>(
    Unit
) {
    override fun handleAction(action: AbstractBase) {
        // Any other AbstractBase action matches no branch and is ignored.
        when (action) {
            NotifyAction -> {
                emit(OnNotify(notifyState = NotifyState.NOTIFY))
            }
            NotNotifyAction -> {
                emit(OnNotify(notifyState = NotifyState.NOT_NOTIFY))
            }
        }
    }
}
