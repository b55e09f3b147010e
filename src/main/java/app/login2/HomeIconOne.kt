package app.login2

/** A fixed click event of the home/login flow (icons2.ScreenSelector kind 26). */
data object HomeIconOne
