/*
 * Follows sign-in and sign-out from the profile tab against a local backend server. The first test
 * drives the tab's view model to its OpenLogin effect and hands it to handleProfileEffect with a
 * hand-built Navigator and DialogHost. It then joins an AuthorizationScreenModel to
 * SignInScreenEffects through a CredentialLauncher and pushes Google sign-in. It expects the
 * navigator back on the tab and a logged-in user in the repository. The second composes the
 * registered sign-in screen in the main activity and checks the e-mail field's validation. The
 * third signs in through the sync coordinator's e-mail code flow, starts the whole app and signs
 * out through Manage account.
 */
package app.viewmodel2

import android.content.Context
import android.os.Looper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.community.releaseStaleUiDispatcher
import app.navigation5.AuthorizationScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Rule
import org.robolectric.Robolectric
import app.common.WhereAuthorizationToDialogScreen
import app.data.ParameterBridge
import app.di.AppComponent
import app.di.SwitchingProvider
import app.dialog.DialogHost
import app.dialog.StateAdapter
import app.network.AuthorizationEffectHandler
import app.network.AuthorizationScreenModel
import app.network.CredentialLauncher
import app.product.submit.PremiumSettingsViewModel
import app.product.submit.ProfileTabScreen
import app.product.submit.handleProfileEffect
import app.profile2.NavigationEvent
import app.screen4.AppLoaderRunner
import app.user.LoggedIn
import app.auth.source.SignInSource
import app.skin.sync.SkinSyncCoordinator
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import auth.SignInClicked
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.NavigatorDisposeBehavior
import com.cyridex.cosmetics.OnSkinApplication
import domain.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import login.dialog.SignInWithGoogle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stubs.backend.BackendServer
import ui.state.LoggedInState

/**
 * From the profile tab: its sign-in row's click opens the sign-in screen (app.navigation5.AuthorizationScreen as
 * the app registers it), whose Google sign-in goes through Credential Manager (the local account's provider) and the
 * backend stand-in; signed in, the screen closes and the tab shows the signed-in user. The screen itself, in the main
 * activity, shows the sign-in form.
 */
@RunWith(AppLoaderRunner::class)
class ProfileSignInTest {
    /**
     * The base URL is set while the instance is built, before any provider is taken from the
     * graph.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph = context.generatedComponent() as AppComponent

    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Polls for up to 30 s of wall time, idling the main looper and sleeping 10 ms between checks.
     * It returns quietly at the deadline, so the assertion after each call is what fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class, InternalVoyagerApi::class)
    @Test
    fun theProfileTabsSignInOpensTheSignInScreenAndGoogleSignsIn() = runBlocking {
        // An executor that runs each task on the calling thread makes WorkManager's background
        // steps finish inline.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val tab = SwitchingProvider(graph, 270).get() as PremiumSettingsViewModel
        // The collector starts before the action is pushed, so an effect emitted at once is not
        // missed; Unconfined runs it to its first suspension right away.
        val effect = async(Dispatchers.Unconfined) { tab.effects.first() }
        tab.pushAction(SignInClicked)
        idleUntil { effect.isCompleted }
        assertEquals(NavigationEvent.OpenLogin, effect.await())

        // A holder that keeps no state and just composes its content is enough to build a
        // Navigator outside any composition.
        val holder = object : SaveableStateHolder {
            @Composable override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) = content()
            override fun removeState(key: Any) {}
        }
        // The navigator starts with the profile tab as its only screen, under the key "profile".
        val navigator = Navigator(listOf(ProfileTabScreen), "profile", holder, NavigatorDisposeBehavior(), null)
        // The host's sheet starts hidden, and the host runs in this runBlocking scope.
        val host = DialogHost(navigator, SheetState(false, Density(1f)), this, StateAdapter(mutableStateOf(false), 0))
        // The same ProfileTabScreen fills every screen parameter. For OpenLogin, the handler must
        // push the sign-in content screen.
        handleProfileEffect(effect.await(), navigator, ProfileTabScreen, context, ProfileTabScreen, ProfileTabScreen, ProfileTabScreen, ProfileTabScreen, host)
        assertTrue(navigator.lastItem is AuthorizationContentScreen)

        // The screen's model and effects, as the screen joins them: Google's answer comes from Credential Manager.
        val model = AuthorizationScreenModel(WhereAuthorizationToDialogScreen.SKIN_HELPER, SwitchingProvider(graph, 290).get() as ParameterBridge)
        // Main.immediate runs work directly when already on the main thread. SupervisorJob keeps
        // one failed child from cancelling the rest, and scope.cancel() ends it at the close.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // Robolectric's framework Credential Manager answers no request: without it, Credential Manager asks the provider
        // the manifest names, the local account's stand-in.
        Shadow.extract<ShadowContextImpl>(context.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE)
        // The launcher is built over the same model through an AuthorizationEffectHandler; its two
        // lambdas do nothing.
        val launcher = CredentialLauncher(context, scope, AuthorizationEffectHandler(model, 0), {}, {})
        val effects = SignInScreenEffects(navigator, host, launcher)
        // Effects are collected before the Google action is pushed so none is lost.
        scope.launch { model.effects.collect { effects(it) } }
        model.pushAction(SignInWithGoogle)
        // Success must pop the sign-in screen, leaving the very ProfileTabScreen object on top.
        idleUntil { navigator.lastItem !is AuthorizationContentScreen }
        assertTrue(navigator.lastItem === ProfileTabScreen)
        // The stored user must be logged in with the e-mail of the account the credential provider
        // returned.
        val user = runBlocking { (graph.userRepositoryProvider.get() as UserRepository).getCurrentUser() }
        assertEquals("local-tester@example.com", (user as LoggedIn).email.email)
        // The tab's state follows the user change only after main-looper work, hence the wait
        // before the assertion.
        idleUntil { tab.currentState.authorizationType == LoggedInState.INSTANCE }
        assertEquals(LoggedInState.INSTANCE, tab.currentState.authorizationType)
        scope.cancel()
    }

    /** The screen as the app registers it, in the main activity: the sign-in form, whose e-mail field checks the address. */
    @Test
    fun theSignInScreenShowsTheFormAndChecksTheAddress() {
        releaseStaleUiDispatcher()
        // Inline execution again, so WorkManager work started by the activity does not wait on a
        // background thread.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).create()
        controller.get().setContent { DialogHost { Navigator(ScreenRegistry.get(AuthorizationScreen())) } }
        controller.start().resume().visible()
        waitForText("Continue with Google")
        rule.onNodeWithText("Welcome to the app").assertExists()
        // onNode fails unless exactly one text field matches; an address cut off after @ must
        // bring up the error.
        rule.onNode(hasSetTextAction()).performTextInput("mia@")
        waitForText("Enter a valid email address")
        controller.pause().stop().destroy()
    }

    /**
     * From the app's start, signed in on the backend stand-in: Profile -> Manage account -> Sign out, confirmed in
     * its dialog: the page closes and the profile tab shows the signed-out user's sign-in row.
     */
    @Test
    fun aConfirmedSignOutClosesManageAccountOnTheSignedOutProfile() {
        releaseStaleUiDispatcher()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        // Signs in before the activity starts. handleUserState runs first, then an e-mail code is
        // requested and the code the server recorded is submitted.
        runBlocking {
            val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
            coordinator.handleUserState()
            assertTrue(coordinator.requestEmailVerification("mia@example.com", SignInSource.Profile).isSuccess)
            // getValue throws if the server recorded no code for that address.
            assertTrue(coordinator.submitAnalysis("mia@example.com", server.api.emailCodes.getValue("mia@example.com"), SignInSource.Profile).isSuccess)
        }
        // setup() runs the activity with its own content, the whole app rather than a replaced
        // host.
        val controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        waitForText("Popular scans")
        // Matching the text together with a click action picks the tab that can be clicked.
        rule.onNode(hasText("Profile") and hasClickAction()).performClick()
        tap("Manage account")
        waitForText("mia@example.com")
        tap("Sign out")
        waitForText("Sign out?")
        // The dialog's confirm button, over the page's own Sign out row.
        rule.onAllNodes(hasText("Sign out") and hasClickAction()).onLast().performClick()
        // The signed-out tab shows its sign-in row, and no node may still show the user's address.
        waitForText("Sign in")
        assertTrue(rule.onAllNodes(hasText("mia@example.com")).fetchSemanticsNodes().isEmpty())
        controller.pause().stop().destroy()
    }

    /**
     * Waits for the text, then clicks the last clickable node that has it.
     */
    private fun tap(text: String) {
        waitForText(text)
        rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    }

    /**
     * Each poll runs 100 ms of main-looper work so delayed UI and network replies land before the
     * tree is read.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }
}
