package auth

/** The profile's "sign in" click (app.viewmodel2.ActionRunner case 0; the profile tab's sign-in row). */
data object SignInClicked
