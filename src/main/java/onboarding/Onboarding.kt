package onboarding

/**
 * Onboarding entry carrying the in-build name.
 */
data class Onboarding(val inBuildName: String) : OnboardingState
