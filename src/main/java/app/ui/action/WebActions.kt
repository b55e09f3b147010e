package app.ui.action

/** A WebView page's callback, under the name the dispatchers cast it by. */
typealias WebAction = Action

/** A banner page's own callback (shown, tapped, closed): the [ContentScope] actions. */
typealias BannerScreenEvent = ContentScope

/** The banner page reports a tap on banner [bannerId]. */
data class BannerScreenTap(val bannerId: String) : ContentScope

/** Onboarding page callbacks (OnboardingViewModel): the page's "close" link ends the onboarding. */
typealias StartOnboarding = Action.CLOSE_WITHOUT_PURCHASE
data object HitResult : Action
/** The page's "sign in with Google" link. */
data object ContinueAction : Action
data object LoadOnboardingPage : Action
typealias OpenTerms = Action.TERMS
typealias OpenPrivacy = Action.PRIVACY
typealias IgnoredAction = Action.NOTHING
