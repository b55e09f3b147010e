package app.onboarding

import android.content.Context
import app.auth.source.SignInSource
import app.di.AppComponent
import app.skin.sync.SkinSyncCoordinator
import app.webview.CommandFactory
import dagger.hilt.internal.GeneratedComponentManager
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import startup.AppStartInteractor
import user.UserRepository

/**
 * Builds the web onboarding's view model for the bundled onboarding [inBuildOnboardingName] from the app's graph:
 * the app start, the user, and Google's sign-in for the app's web client, whose token signs the account in through
 * the sign-in coordinator (as an onboarding sign-in).
 */
internal fun onboardingViewModel(inBuildOnboardingName: String, context: Context): OnboardingViewModel {
    val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    val appStartInteractor = component.appStartInteractorProvider.get() as AppStartInteractor
    val coordinator: SkinSyncCoordinator = appStartInteractor.skinSyncCoordinator
    val executor = AuthorizationGoogleExecutor(context.getString(R.string.google_server_client_id)) { idToken ->
        coordinator.submitRecord(idToken, SignInSource.Onboarding)
    }
    return OnboardingViewModel(
        inBuildOnboardingName,
        appStartInteractor,
        CommandFactory(),
        executor,
        component.userRepositoryProvider.get() as UserRepository,
    )
}
