/*
 * Holds onboarding URLs and a debug-info flag as plain, nullable-URL state.
 */
package app.auth.actions

data class OnboardingState(
    val originalUrl: String?,
    val urlToLoad: String?,
    val showDebugInfo: Boolean,
)
