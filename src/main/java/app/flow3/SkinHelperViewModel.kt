package app.flow3

import androidx.lifecycle.viewModelScope
import app.account.dialog.DeleteAccountState
import app.account.dialog.DialogState
import app.account.dialog.IdleState
import app.account.dialog.SignOutState
import app.dialog.DialogEvent
import app.skin.sync.SkinSyncCoordinator
import app.viewmodel.EventSink
import kotlinx.coroutines.launch
import product2.UserProfileAction
import profile.AccountActionKind

/** The sign-out / delete-account confirmation's state: the dialog's texts and whether its action runs. */
data class ProfileActionDialogState(val uiModel: DialogState)

/** What the confirmation's buttons push (UserProfileContent). */
enum class ProfileActionDialogAction : UserProfileAction { Confirm, Cancel }

/**
 * The manage-account screen's confirmation dialog ([UserProfileScreen] for
 * app.navigation5.ProfileActionDialogScreen): shown for its [AccountActionKind], its confirm button signs the user
 * out or deletes the account through the sign-in coordinator (POST auth/v1/users/logout or DELETE auth/v1/users/me,
 * then the local wipe and a fresh anonymous user), showing it loading meanwhile; done or cancelled, it asks its
 * dialog host to close. On a failure it stays open, not loading, so the user can try again or cancel.
 */
class SkinHelperViewModel(private val coordinator: SkinSyncCoordinator) :
    EventSink<ProfileActionDialogState, UserProfileAction, Any>(ProfileActionDialogState(IdleState.INSTANCE)) {

    private var kind: AccountActionKind? = null

    override fun handleAction(action: UserProfileAction) {
        when (action) {
            is AccountActionKind -> {
                kind = action
                updateState(ProfileActionDialogState(dialogState(action, false)))
            }
            ProfileActionDialogAction.Cancel -> sendEvent(DialogEvent.Close)
            ProfileActionDialogAction.Confirm -> {
                val kind = kind ?: return
                if (currentState.uiModel.isLoading) return
                updateState(ProfileActionDialogState(dialogState(kind, true)))
                viewModelScope.launch {
                    val result = when (kind) {
                        AccountActionKind.SIGN_OUT -> coordinator.logOut()
                        AccountActionKind.DELETE -> coordinator.deleteAccount()
                    }
                    updateState(ProfileActionDialogState(dialogState(kind, false)))
                    if (result.isSuccess) sendEvent(DialogEvent.Close)
                }
            }
        }
    }

    private fun dialogState(kind: AccountActionKind, loading: Boolean): DialogState = when (kind) {
        AccountActionKind.SIGN_OUT -> SignOutState(loading)
        AccountActionKind.DELETE -> DeleteAccountState(loading)
    }
}
