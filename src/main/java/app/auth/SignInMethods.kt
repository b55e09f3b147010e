package app.auth

import app.auth.source.SignInSource

/** Where a sign-in started; the coordinator reports it to analytics with the sign-in method. */
typealias HairAge = SignInSource

/** Sign-in method tag for analytics: the e-mail code sign-in. */
data object EmailSignIn

/** Sign-in method tag for analytics: the sign-in with a provider's token. */
data object ProviderSignIn
