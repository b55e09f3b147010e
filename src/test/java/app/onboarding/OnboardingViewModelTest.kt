package app.onboarding

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.test.core.app.ApplicationProvider
import app.auth.actions.HandleGoogleSignInResult
import app.auth.actions.OnWebCallbackAction
import app.ui.action.Action
import app.ui.action.ContinueAction
import app.ui.action.LoadOnboardingPage
import app.ui.action.OpenTerms
import com.cyridex.cosmetics.OnSkinApplication
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import androidx.datastore.preferences.core.edit
import app.di.AppComponent
import app.ui.action.StartOnboarding
import cafe.adriel.voyager.core.registry.ScreenRegistry
import app.navigation5.OnboardingScreen as OnboardingDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import preferences.OnboardingPreferences
import startup.AppStartInteractor
import startup.preferencesHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The web onboarding's view model as the app's graph builds it (onboardingViewModel), on the screen the start
 * destination resolves to. The page is the bundled onboarding of its name, else the default 014; the page's close link
 * clears the start's onboarding flag; the page's terms link opens outside the page; its sign-in link asks
 * for Google's sign-in with the app's web client, and an answer that carries no Google ID token fails with the error
 * in state.
 */
@RunWith(AppLoaderRunner::class)
class OnboardingViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    /** WorkManager first, as the app's start sets it up (App Startup is one per process: the start's own test runs it). */
    @Before
    fun initialize() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    /** The effect that the page's callback [action] has the view model hand to the screen. */
    private fun effectOf(viewModel: OnboardingViewModel, action: Action): AuthSideEffect {
        val effects = mutableListOf<AuthSideEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { effects += it } }
        viewModel.onAction(OnWebCallbackAction(action))
        repeat(1000) { if (effects.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        collector.cancel()
        return effects.single()
    }

    /** Hands WorkManager back, so that the next test's App Startup can initialize it again. */
    @After
    fun release() = androidx.work.impl.WorkManagerImpl.setDelegate(null)

    @Test
    fun pageIsTheBundledOnboardingOrTheDefault() {
        val page = AuthSideEffect.LoadUrl("https://appassets.androidplatform.net/assets/onboarding/014/index.html")
        assertEquals(page, effectOf(onboardingViewModel("014", app), LoadOnboardingPage))
        assertEquals(page, effectOf(onboardingViewModel("027", app), LoadOnboardingPage))
    }

    @Test
    fun theStartDestinationShowsThisScreenAndClosingThePageEndsTheOnboarding() {
        assertTrue(ScreenRegistry.get(OnboardingDestination("014")) is OnboardingScreen)

        val appStart = (app.generatedComponent() as AppComponent).appStartInteractorProvider.get() as AppStartInteractor
        val preferences = appStart.remoteConfig.preferencesHolder.preferences.dataStore
        runBlocking { preferences.edit { it[OnboardingPreferences.onboardingKey] = true } }
        onboardingViewModel("014", app).onAction(OnWebCallbackAction(StartOnboarding))
        fun showOnboarding() = runBlocking { preferences.data.first()[OnboardingPreferences.onboardingKey] }
        repeat(1000) { if (showOnboarding() != false) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(false, showOnboarding())
    }

    @Test
    fun termsOpenOutsideThePage() {
        assertEquals(AuthSideEffect.OpenUrl("https://legal.example/terms/en/"), effectOf(onboardingViewModel("014", app), OpenTerms))
    }

    @Test
    fun signInAsksGoogleAndAnAnswerWithoutIdTokenFails() {
        val viewModel = onboardingViewModel("014", app)
        val effect = effectOf(viewModel, ContinueAction) as AuthSideEffect.LaunchGoogleAuth
        val option = effect.request.credentialOptions.single() as GetGoogleIdOption
        assertEquals(app.getString(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.google_server_client_id), option.serverClientId)

        viewModel.onAction(HandleGoogleSignInResult(GetCredentialResponse(PasswordCredential("user", "secret"))))
        repeat(1000) { if (viewModel.state.value.errorMessage == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertNotNull(viewModel.state.value.errorMessage)
        assertFalse(viewModel.state.value.signIn)
    }
}
