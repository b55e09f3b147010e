package onboarding

/** What the start shows first, from the start-up flags: nothing, loading, the web onboarding or the rate-us flow. */
sealed interface OnboardingState

data object LoadingState : OnboardingState
