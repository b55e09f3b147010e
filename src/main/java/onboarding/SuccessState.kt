package onboarding

/** Result of the start-up flags: ask for a rating. */
data object SuccessState : OnboardingState
