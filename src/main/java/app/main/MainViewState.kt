package app.main

/**
 * The main activity's view state: whether a user is signed in, the start UI that the onboarding
 * state maps to (empty, loading, onboarding or success), and the premium flag. Java callers
 * (app.notification3.StateTransformer, MainScreenLambda) read the fields directly.
 */
data class MainViewState(
    @JvmField val isLoggedIn: Boolean,
    @JvmField val mainUi: Any?,
    @JvmField val isPremium: Boolean,
)
