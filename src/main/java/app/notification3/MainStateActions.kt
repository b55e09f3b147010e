package app.notification3

import app.premium2.PremiumStatus

/**
 * SuspendEventHandler's sign-in change for the main view model: kind 0 the user signed out, kind 1 signed in
 * (MainViewState.isLoggedIn).
 */
data class LoginAction(val kind: Int)

/**
 * SuspendEventHandler's premium change for the main view model: the state takes [status]'s premium flag through
 * StateTransformer of the same [kind] (kind 0: the main view state).
 */
data class PremiumAction(val status: PremiumStatus, val kind: Int)
