/*
 * Turns link actions into work or events. A link click reports the injected device and the clicked
 * tag to the user repository. The default action sends HitPointerData, which the screen answers by
 * going back.
 */
package app.device2

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import device.Device
import devicestate.HitPointerData
import app.link.LinkAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import user.UserRepository
import app.viewmodel.EventSink

@HiltViewModel
internal class DeviceViewModel @Inject constructor(
    val device: Device,
    val userRepository: UserRepository
) : EventSink<Unit, LinkAction, HitPointerData>(Unit) {

    override fun handleAction(action: LinkAction) {
        when (action) {
            is app.link.LinkClick -> {
                val clickableLinkTag = action.clickableLinkTag
                // Launched in viewModelScope, so the repository call is cancelled if the view
                // model is cleared first.
                viewModelScope.launch {
                    userRepository.onLinkClick(device, clickableLinkTag)
                }
            }
            LinkAction.Default -> {
                sendEvent(HitPointerData)
            }
        }
    }
}
