package login

/**
 * The sign-in method analytics reports a login with: app.auth's EmailSignIn or ProviderSignIn (two data objects with
 * no common type, so any value is taken here and mapped by mappers.toOrigin).
 */
typealias LoginInfo = Any

/** Where a sign-in started: app.auth.source.SignInSource. */
typealias LoginSource = app.auth.source.SignInSource
