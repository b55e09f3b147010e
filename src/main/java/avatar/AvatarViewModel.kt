package avatar

import androidx.lifecycle.viewModelScope
import app.dispatch4.toItemType
import app.profile.ui.AvatarAction
import app.profile.ui.AvatarError
import app.profile.ui.AvatarSave
import app.profile.ui.AvatarSelected
import app.user.UserAvatar
import app.viewmodel.EventSink
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import user.AvatarId
import userdomain.AccountUserInteractor

/**
 * The avatar picker (app.navigation5.AvatarScreen): every animal avatar, the user's own marked; a pick marks
 * it, and can be saved when it is not the user's avatar already. Saving stores it and sends it (worker 63); the
 * screen then closes (its one effect).
 */
class AvatarViewModel(private val interactor: AccountUserInteractor) : EventSink<State, AvatarAction, Unit>(
    State(null, UserAvatar.entries.map { AvatarImageUi(AvatarId(it.id), false, it.toItemType()) }.toImmutableList(), false)
) {
    init {
        // The user's avatar is the one marked until the user picks another.
        interactor.user.map { it.userAvatar.id }.distinctUntilChanged()
            .onEach { id -> updateState(select(currentState.copy(userAvatarId = AvatarId(id)), id)) }
            .launchIn(viewModelScope)
    }

    override fun handleAction(action: AvatarAction) {
        when (action) {
            is AvatarSelected -> action.avatarId?.let { updateState(select(currentState, it)) }
            AvatarSave -> currentState.avatars.firstOrNull { it.isSelected }?.takeIf { currentState.canUpdateAvatar }?.let { picked ->
                viewModelScope.launch {
                    interactor.saveAvatar(picked.id.id)
                    sendEvent(Unit)
                }
            }
            AvatarError -> Unit
        }
    }

    /** [state] with the avatar [id] marked; it can be saved when it is not the user's. */
    private fun select(state: State, id: Int) = state.copy(
        avatars = state.avatars.map { it.copy(isSelected = it.id.id == id) }.toImmutableList(),
        canUpdateAvatar = state.userAvatarId?.id != id,
    )
}
