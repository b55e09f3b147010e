/*
 * Pairs an onboarding id with a step string as a ContentScope, compared by both fields.
 */
package app.ui.action

data class OnboardingNewStep(val onboardingId: String, val step: String): ContentScope
