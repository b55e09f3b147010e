/*
 * Immutable state of an email and four flags, each false by default.
 */
package app.auth

data class AuthorizationUi(
    val userEmail: String = "",
    val isEmailAuthLoading: Boolean = false,
    val isGoogleAuthLoading: Boolean = false,
    val isValidEmail: Boolean = false,
    val isEmailCharacterLimitPassedOver: Boolean = false
)
