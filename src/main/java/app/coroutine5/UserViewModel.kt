/*
 * Holds the avatar picker's state and reacts to its actions. The starting state lists every
 * UserAvatar entry. The init block then copies the stored user's avatar id into selectedAvatarId
 * whenever that id changes. Actions either update the selection, emit a one-off effect, or save
 * the current selection through UserInteractor.
 */
package app.coroutine5

import androidx.lifecycle.viewModelScope
import app.profile.ui.AvatarAction
import app.profile.ui.AvatarError
import avatar.AvatarImageUi
import app.profile.ui.AvatarSave
import app.profile.ui.AvatarSelected
import app.profile.ui.AvatarShowCreation
import avatar.AvatarState
import app.profile.ui.CurrentRoute
import app.shared.AnalyticsRepository
import app.shared.UserRepository
import app.user.UserAvatar
import app.util.UiHelpers.toAvatarBase
import app.viewmodel.EventSink
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserViewModel(
    private val userInteractor: UserInteractor,
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsRepository
) : EventSink<AvatarState, AvatarAction, CurrentRoute>(
    initialState = AvatarState(
        selectedAvatarId = null,
        avatars = UserAvatar.entries.map { AvatarImageUi(it.id, selected = false, value = it.toAvatarBase()) }
            .toPersistentList(),
        isLoading = false
    )
) {

    init {
        // Keeps the selection in sync with the avatar stored for the user
        viewModelScope.launch {
            userRepository.observeLocal()
                .map { user -> user?.avatarId }
                .distinctUntilChanged()
                .collect { avatarId ->
                    updateState { it.copy(selectedAvatarId = avatarId) }
                }
        }
    }

    override fun handleAction(action: AvatarAction) {
        when(action) {
            is AvatarSelected -> {
                val avatarId = action.avatarId
                viewModelScope.launch {
                    updateState { it.copy(selectedAvatarId = avatarId) }
                }
            }
            // An error leaves state untouched and only emits AvatarShowCreation, which StartScreen
            // answers by popping.
            AvatarError -> {
                sendEffect(AvatarShowCreation)
            }
            AvatarSave -> {
                viewModelScope.launch {
                    // The selection is read when the coroutine runs, so a null is passed when
                    // nothing is selected.
                    userInteractor.saveAvatar(state.value.selectedAvatarId)
                }
            }
        }
    }
}
