package onboarding

/** Result of the start-up flags: nothing to show. */
data object EmptyState : OnboardingState
