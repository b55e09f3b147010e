package accountstate

import profile.AccountActionKind

/** State of the manage-account screen: the signed-in user's e-mail ("" until it is known). */
data class AccountState(val email: String)

/** Actions of the manage-account screen. */
sealed interface AccountAction {
    data object Delete : AccountAction

    data object SignOut : AccountAction

    data object Close : AccountAction
}

/** One-off effects of the manage-account screen. */
sealed interface AccountEffect {
    data object CloseScreen : AccountEffect

    /** Opens the sign-out or delete-account confirmation dialog. */
    data class ShowProfileActionDialog(val kind: AccountActionKind) : AccountEffect
}
