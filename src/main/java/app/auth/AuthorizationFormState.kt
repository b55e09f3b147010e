package app.auth

/** The sign-in form's state under the name the authorization dialog's screen model starts it by. */
typealias AuthorizationFormState = AuthorizationUi
