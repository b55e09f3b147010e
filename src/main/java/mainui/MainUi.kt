package mainui

/**
 * What the main activity shows first, as the main view model's state holds it (MainViewState.mainUi): the UI that
 * app.notification3.SuspendEventHandler maps each start destination (onboarding.OnboardingState) to. While the start
 * is loading the splash stays; the web onboarding shows OnboardingScreen([OnboardingUi.inBuildName]); the others
 * show the tab host.
 */
sealed interface MainUi

/** The start flags ask for nothing: the tab host. */
data object EmptyUi : MainUi

/** The start destination is still loading: the splash stays. */
data object LoadingUi : MainUi

/** The web onboarding, by the name Remote Config gives it (and_onboarding). */
data class OnboardingUi(val inBuildName: String) : MainUi

/** The rate-us flag is set: the tab host. */
data object SuccessUi : MainUi
