/*
 * Holds the profile screen's state, which starts from an initial value built with Avatar.PANDA's
 * item type and an empty string. Four flows are started in init on viewModelScope and keep the
 * avatar, the name and the premium flag up to date. UI actions arrive through onAction. Avatar and
 * save clicks go to UpdateUserNameAction with modes 1 and 2, while name edits and focus changes
 * update the state directly. Name text reaches the state through StateUpdater.
 */
package app.flow7

import androidx.lifecycle.viewModelScope
import avatar.Avatar
import contract.EditAvatarClicked
import contract.EventAction
import contract.NameChanged
import contract.NameFocusChanged
import contract.SaveNameClicked
import contract.UiEvent
import app.login.UserInformationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.viewmodel.EventSink
import premium.PremiumInteractor
import profiledomain.ProfileInteractorType
import userdata.UserRepository
import userdomain.UserInteractor
import app.user.LoggedIn
import app.dispatch4.toItemType

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val userInteractor: UserInteractor,
    premiumInteractor: PremiumInteractor,
    val profileInteractor: ProfileInteractorType,
    val userRepository: UserRepository
) : EventSink<UserInformationState, EventAction, UiEvent>(
    UserInformationState(false, Avatar.PANDA.toItemType(), false, "", false)
) {
    init {
        // distinctUntilChanged drops repeated user values, so the avatar item type is only
        // recomputed when the user changes.
        userInteractor.user
            .distinctUntilChanged()
            .map { it.userAvatar.toItemType() }
            .onEach { avatar ->
                updateState { copy(avatar = avatar) }
            }
            .launchIn(viewModelScope)

        // distinctUntilChanged runs on the session itself, before the map, so any distinct session
        // change runs mode 0. That includes a switch between two non-null sessions. Mode 0 reloads
        // the name and calls refreshUser(false).
        userInteractor.session
            .distinctUntilChanged()
            .map { it != null }
            .onEach { UpdateUserNameAction(this, 0).run() }
            .launchIn(viewModelScope)

        // Each distinct user info value that is LoggedIn triggers loadUser. Values that are not
        // LoggedIn leave the state unchanged.
        userRepository.observeUserInfo()
            .distinctUntilChanged()
            .map { it is LoggedIn }
            .onEach { isLoggedIn ->
                if (isLoggedIn) loadUser()
            }
            .launchIn(viewModelScope)

        premiumInteractor.isPremium()
            .distinctUntilChanged()
            .onEach { isPremium ->
                updateState { copy(isPremium = isPremium) }
            }
            .launchIn(viewModelScope)
    }

    override fun onAction(action: EventAction) {
        when (action) {
            // Mode 1 tracks AvatarClickEvent and sends OpenAvatarSelection. Mode 2 saves the
            // current name.
            EditAvatarClicked -> viewModelScope.launch { UpdateUserNameAction(this@ProfileViewModel, 1).run() }
            SaveNameClicked -> viewModelScope.launch { UpdateUserNameAction(this@ProfileViewModel, 2).run() }
            is NameChanged -> viewModelScope.launch { updateuser(action.name) }
            is NameFocusChanged -> viewModelScope.launch {
                updateState { copy(isNameFieldFocused = action.isFocused) }
            }
        }
    }

    /**
     * Reads the user info once and updates the state only when it is LoggedIn. Otherwise it does
     * nothing.
     */
    suspend fun loadUser() {
        val data = userRepository.getUserInfo()
        if (data is LoggedIn) {
            val name = data.name
            // Names longer than 20 characters are flagged
            val overLimit = name.length > 20
            // Example: a stored name of 25 characters sets the flag true, while one of exactly 20
            // characters sets it false.
            updateState(StateUpdater(name, 0, overLimit))
        }
    }

    /**
     * Typed text always clears the over-limit flag. Because of that, a save after typing skips the
     * 20-character cut.
     */
    private fun updateuser(currentList: String) {
        updateState(StateUpdater(currentList, 1, false))
    }
}
