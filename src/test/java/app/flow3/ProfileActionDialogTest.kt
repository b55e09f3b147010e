/*
 * Each test first signs in through the sync coordinator, using the email code that BackendServer
 * recorded. It then drives the dialog view model from SwitchingProvider id 403, collecting its
 * events on Main. The sign-out test takes the account view model's effect, maps its kind to a
 * screen through the registry and feeds that screen's action to the dialog view model. It then
 * checks that cancel yields one Close with the user still signed in, and that confirm yields a
 * second Close and leaves the user anonymous. The deletion test stops the server before confirming
 * and checks for no events, an unchanged state and a user still signed in.
 */
package app.flow3

import account.ui.AccountViewModel
import accountstate.AccountAction
import accountstate.AccountEffect
import androidx.test.core.app.ApplicationProvider
import app.navigation5.ProfileActionDialogScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import kotlinx.coroutines.flow.first
import app.account.dialog.DeleteAccountState
import app.account.dialog.SignOutState
import app.auth.source.SignInSource
import app.di.AppComponent
import app.di.SwitchingProvider
import app.dialog.DialogEvent
import app.screen4.AppLoaderRunner
import app.skin.sync.SkinSyncCoordinator
import app.user.Anonymous
import app.user.LoggedIn
import com.cyridex.cosmetics.OnSkinApplication
import domain.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import profile.AccountActionKind
import stubs.backend.BackendServer

/**
 * Manage account's confirmation through the app graph's dialog view model (403), for a user signed in on the
 * backend stand-in: the account screen's Sign out opens it for sign-out; cancel only closes; confirming sign-out logs
 * the user out and then closes; a deletion the backend can't be reached for leaves the dialog open, ready to retry.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileActionDialogTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    /**
     * A getter, so each access asks the application for its component again.
     */
    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
    private val users get() = graph.userRepositoryProvider.get() as UserRepository

    /**
     * Sets Main first, so coroutines the coordinator starts on Main run at once.
     */
    @Before
    fun signIn() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
        coordinator.handleUserState()
        assertTrue(coordinator.requestEmailVerification("mia@example.com", SignInSource.Profile).isSuccess)
        // getValue throws when no code was recorded, so a verification that sent nothing fails
        // here.
        val code = server.api.emailCodes.getValue("mia@example.com")
        assertTrue(coordinator.submitAnalysis("mia@example.com", code, SignInSource.Profile).isSuccess)
    }

    @After
    fun stop() {
        Dispatchers.resetMain()
        // The deletion test has already stopped the server, so a failure from stopping it again is
        // ignored.
        runCatching { server.stop() }
        System.clearProperty("api.base.url")
    }

    /**
     * Polls every 20 ms, and the timeout ends a condition that never holds with a
     * TimeoutCancellationException.
     */
    private suspend fun until(check: suspend () -> Boolean) = withTimeout(30_000) { while (!check()) delay(20) }

    @Test
    fun signOutConfirmLogsOutAndCancelOnlyCloses() = runBlocking {
        // The account screen's Sign out asks for the confirmation that the registry makes for its kind.
        val account = SwitchingProvider(graph, 404).get() as AccountViewModel
        account.pushAction(AccountAction.SignOut)
        // The first effect must be the dialog request, or the cast fails.
        val effect = withTimeout(2_000) { account.effects.first() } as AccountEffect.ShowProfileActionDialog
        val dialog = ScreenRegistry.get(ProfileActionDialogScreen(effect.kind)) as UserProfileScreen

        val vm = SwitchingProvider(graph, 403).get() as SkinHelperViewModel
        val events = mutableListOf<Any>()
        // With the unconfined Main, the collector is subscribed before any action is pushed.
        val collecting = launch(Dispatchers.Main) { vm.events.collect { events += it } }
        vm.pushAction(dialog.userProfileAction)
        assertEquals(SignOutState(false), vm.currentState.uiModel)

        vm.pushAction(ProfileActionDialogAction.Cancel)
        // Cancel must yield exactly one event without touching the session.
        until { events.isNotEmpty() }
        assertTrue(users.getCurrentUser() is LoggedIn)

        vm.pushAction(ProfileActionDialogAction.Confirm)
        until { events.size == 2 }
        // Two Close events: one from cancel, one from confirm.
        assertEquals(listOf<Any>(DialogEvent.Close, DialogEvent.Close), events)
        assertTrue(users.getCurrentUser() is Anonymous)
        assertEquals(SignOutState(false), vm.currentState.uiModel)
        // The collector never completes on its own, and runBlocking would wait for it forever.
        collecting.cancel()
    }

    @Test
    fun deletionThatFailsKeepsTheDialogOpen() = runBlocking {
        val vm = SwitchingProvider(graph, 403).get() as SkinHelperViewModel
        val events = mutableListOf<Any>()
        val collecting = launch(Dispatchers.Main) { vm.events.collect { events += it } }
        vm.pushAction(AccountActionKind.DELETE)
        // Stopped after the dialog opens for deletion but before confirming, so only the delete
        // request is cut off.
        server.stop()

        vm.pushAction(ProfileActionDialogAction.Confirm)
        // The loading flag clearing marks the failed request as finished.
        until { !vm.currentState.uiModel.isLoading }
        assertEquals(DeleteAccountState(false), vm.currentState.uiModel)
        // No Close event, so the dialog stays open for another try.
        assertTrue(events.isEmpty())
        assertTrue(users.getCurrentUser() is LoggedIn)
        collecting.cancel()
    }
}
