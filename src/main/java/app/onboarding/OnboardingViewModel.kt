/*
 * Handles the onboarding web screen's actions and turns them into state updates and one-shot side
 * effects. Callbacks from the web page are routed by type: some emit an effect directly, some log
 * analytics, some dispatch follow-up actions that the later branches of the same when handle, and
 * some start sign-in. Sign-in runs in viewModelScope: doSignIn fetches an auth request and emits
 * LaunchGoogleAuth, and the credential comes back as HandleGoogleSignInResult. Its outcome is
 * dispatched as SignInSuccess or SignInFailure, which set signIn and errorMessage in the state.
 */
package app.onboarding

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.auth.actions.AuthAction
import app.auth.actions.AuthState
import app.auth.actions.DismissAction
import app.auth.actions.HandleGoogleSignInResult
import app.auth.actions.OnWebCallbackAction
import app.auth.actions.OpenWebUrl
import app.auth.actions.SignInFailure
import app.auth.actions.SignInRequested
import app.auth.actions.SignInRetry
import app.auth.actions.SignInSuccess
import app.ui.action.BannerScreenClose
import app.ui.action.BannerScreenShow
import app.ui.action.ContinueAction
import app.ui.action.HitResult
import app.ui.action.IgnoredAction
import app.ui.action.LoadOnboardingPage
import app.ui.action.OnboardingNewStep
import app.ui.action.OpenPrivacy
import app.ui.action.OpenTerms
import app.ui.action.OpenWebAction
import app.ui.action.PurchaseWebAction
import app.ui.action.ReceivedInjectData
import app.ui.action.StartOnboarding
import app.viewmodel.EventSink
import app.webview.WebCommandFactory
import kotlinx.coroutines.launch
import startup.AppStartInteractor
import user.UserRepository

/**
 * Starts with no callback, no error and signIn false; inBuildOnboardingName is the asset folder
 * name that LoadOnboardingPage looks for.
 */
internal class OnboardingViewModel(
    private val inBuildOnboardingName: String,
    private val appStartInteractor: AppStartInteractor,
    private val commandFactory: WebCommandFactory,
    private val authorizationGoogleExecutor: AuthorizationGoogleExecutor,
    private val userRepository: UserRepository,
) : EventSink<AuthState, AuthAction, AuthSideEffect>(
    initialState = AuthState(
        webCallbackAction = null,
        errorMessage = null,
        signIn = false,
    ),
) {

    /**
     * Every branch finishes at once: slow work such as sign-in or opening the next screen is
     * launched in a coroutine, not awaited here.
     */
    override fun handleAction(action: AuthAction) {
        when (action) {
            is OnWebCallbackAction -> {
                // Binding the callback to a val lets the is branches read path, onboardingId and
                // step through smart casts.
                when (val webCallbackAction = action.webCallbackAction) {
                    StartOnboarding -> {
                        // Runs in the interactor's own scope, not viewModelScope, so its lifetime
                        // follows that scope rather than this view model's.
                        appStartInteractor.scope.launch { appStartInteractor.openNextScreen() }
                    }

                    is OpenWebAction -> {
                        // The path is passed on unchanged and reaches the screen as an OpenUrl
                        // effect through the OpenWebUrl branch.
                        dispatchAction(OpenWebUrl(webCallbackAction.path))
                    }

                    is PurchaseWebAction -> Unit

                    is HitResult -> {
                        // The loading effect is emitted before the coroutine is launched, so it
                        // always comes before any effect from doSignIn.
                        dispatchEffect { AuthSideEffect.ShowLoading }

                        viewModelScope.launch { doSignIn() }
                    }

                    is BannerScreenShow, is BannerScreenClose -> Unit

                    is OnboardingNewStep -> {
                        // Logged as show_onboarding, with the page's onboarding id and step as its
                        // two parameters.
                        appStartInteractor.analyticsTracker.analyticsClient.logEvent(
                            AnalyticsEvent(
                                "show_onboarding", mapOf(
                                    "onboarding_id" to webCallbackAction.onboardingId,
                                    "onboarding_step" to webCallbackAction.step
                                )
                            )
                        )
                    }

                    is ReceivedInjectData, IgnoredAction -> Unit

                    // Like OpenWebAction, this goes through OpenWebUrl, so every page opening ends
                    // in the same OpenUrl effect.
                    OpenTerms -> {
                        dispatchAction(OpenWebUrl("https://legal.example/terms/en/"))
                    }

                    OpenPrivacy -> {
                        dispatchAction(OpenWebUrl("https://legal.example/privacy/en/"))
                    }

                    LoadOnboardingPage -> {
                        // Use the onboarding bundled in the assets if present, otherwise the default one.
                        val bundledOnboardings =
                            appStartInteractor.onboardingAssets.context.resources.assets.list("onboarding")

                        // The == true check treats a null asset listing as "not bundled". For
                        // example, with folders a and b and the name b, folder b is loaded; with
                        // any other name, the fixed fallback folder is loaded.
                        val url = if (bundledOnboardings?.contains(inBuildOnboardingName) == true) {
                            "https://appassets.androidplatform.net/assets/onboarding/${inBuildOnboardingName}/index.html"
                        } else {
                            "https://appassets.androidplatform.net/assets/onboarding/014/index.html"
                        }

                        // The URL is sent as an effect, not kept in the state.
                        dispatchEffect { AuthSideEffect.LoadUrl(url) }
                    }

                    // Unlike HitResult, this emits no ShowLoading before sign-in.
                    ContinueAction -> {
                        viewModelScope.launch { doSignIn() }
                    }
                }
            }


            is HandleGoogleSignInResult -> {
                // A failure with a null message is reported as an empty string.
                viewModelScope.launch {
                    authorizationGoogleExecutor
                        .onAuthResult(action.credentialResponse)
                        .fold(
                            onFailure = { e -> dispatchAction(SignInFailure(e.message ?: "")) },
                            onSuccess = { dispatchAction(SignInSuccess) },
                        )
                }
            }

            // Each occurrence launches its own doSignIn coroutine.
            SignInRequested, SignInRetry -> viewModelScope.launch { doSignIn() }

            DismissAction -> {
                dispatchEffect { AuthSideEffect.Close }
            }

            // The outcomes dispatched above: a page to open, the sign-in's failure or success.
            is OpenWebUrl -> dispatchEffect { AuthSideEffect.OpenUrl(action.url) }
            is SignInFailure -> updateState { copy(errorMessage = action.message, signIn = false) }
            // Success clears any earlier error message, so a retry that succeeds leaves no stale
            // error.
            SignInSuccess -> updateState { copy(errorMessage = null, signIn = true) }
        }
    }

    /** Google's sign-in and the account's sign-in with its token went through: the page is told. */
    fun onSignInSucceeded() = updateState { copy(urlToLoad = "javascript:signInWithGoogle.didSucceed(true);") }

    /**
     * Only one of the two Result callbacks runs. On success, the Google UI is launched through an
     * effect, and its result returns later as HandleGoogleSignInResult; on failure, SignInFailure
     * is dispatched, with an empty message if there is none.
     */
    private suspend fun doSignIn() {
        authorizationGoogleExecutor
            .getAuthRequest()
            .onSuccess { request ->
                dispatchEffect { AuthSideEffect.LaunchGoogleAuth(request) }
            }
            .onFailure { error ->
                dispatchAction(SignInFailure(error.message ?: ""))
            }
    }
}
