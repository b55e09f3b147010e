package app.auth.source

/** Where an e-mail sign-in started, as the sign-in request reports it. */
enum class SignInSource { Onboarding, Profile, Settings, Paywall, Scanner }
