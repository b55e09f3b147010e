package app.ui.action

/** A WebView page's callback, under the name the dispatchers cast it by. */
typealias WebAction = Action

/** A banner page's own callback (shown, tapped, closed): the [ContentScope] actions. */
typealias BannerScreenEvent = ContentScope

/** The banner page reports a tap on banner [bannerId]. */
data class BannerScreenTap(val bannerId: String) : ContentScope

/** Onboarding page callbacks (OnboardingViewModel). */
data object StartOnboarding : Action
data object HitResult : Action
data object ContinueAction : Action
data object LoadOnboardingPage : Action
data object OpenTerms : Action
data object OpenPrivacy : Action
data object IgnoredAction : Action
