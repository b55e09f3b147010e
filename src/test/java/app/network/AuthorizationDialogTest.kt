package app.network

import android.os.Looper
import androidx.credentials.GetCredentialResponse
import androidx.test.core.app.ApplicationProvider
import app.authorization.VerifyCodeDialogAction
import app.authorization.VerifyCodeDialogScreenModel
import app.authorization.VerifyCodeRepository
import app.authorization.model.CodeVerified
import app.common.NetworkErrorDialog
import app.common.NoInternetConnection
import app.common.UnknownErrorDialog
import app.skin.sync.SkinSyncCoordinator
import kotlinx.coroutines.flow.Flow
import app.common.WhereAuthorizationToDialogScreen
import app.data.ParameterBridge
import app.di.AppComponent
import app.di.SwitchingProvider
import app.screen4.AppLoaderRunner
import app.user.LoggedIn
import com.cyridex.cosmetics.OnSkinApplication
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import domain.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import login.dialog.HandleGoogleSignInResult
import login.dialog.RetryGoogleSignIn
import login.dialog.ShowError
import login.dialog.ShowGoogleDialog
import login.dialog.ShowVerifyCodeDialog
import login.dialog.SignInWithGoogle
import login.dialog.SignedIn
import login.dialog.SubmitEmail
import login.dialog.VerifyEmail
import loginflow.LoginType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import product2.WhereVerifyCodeDialogScreen
import stubs.backend.BackendServer

/**
 * The authorization dialog's model as the activity's factory builds it, over the graph's sign-in (290)
 * and the backend stand-in: the e-mail is checked as it is typed, the code is sent only to a valid address, and the
 * code dialog's right code signs the anonymous user in; Google's answer signs the user in, and a sign-in that finds no
 * account leaves the user anonymous with an error.
 */
@RunWith(AppLoaderRunner::class)
class AuthorizationDialogTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val graph = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
    private val users = graph.userRepositoryProvider.get() as UserRepository

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun model(origin: WhereAuthorizationToDialogScreen) =
        AuthorizationScreenModel(origin, SwitchingProvider(graph, 290).get() as ParameterBridge)

    private val effects = mutableListOf<Any>()

    private fun collect(flow: Flow<Any?>) = CoroutineScope(Dispatchers.Main.immediate).launch { flow.collect { effects += it!! } }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun nextEffect(): Any {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effects.isNotEmpty()) return effects.removeAt(0)
            Thread.sleep(10)
        }
        throw AssertionError("no effect")
    }

    @Test
    fun emailCodeSignIn() {
        val model = model(WhereAuthorizationToDialogScreen.COMMUNITY)
        collect(model.effects)
        idle()
        assertEquals(LoginType.COMMUNITY, model.currentState.type)

        model.pushAction(VerifyEmail("mia@"))
        model.pushAction(SubmitEmail)
        idle()
        assertFalse(model.currentState.authorization.isValidEmail)
        assertTrue(effects.isEmpty() && server.api.emailCodes.isEmpty())

        model.pushAction(VerifyEmail("mia.rosenthal.weber@example.com"))
        idle()
        assertTrue(model.currentState.authorization.isEmailCharacterLimitPassedOver)
        assertFalse(model.currentState.authorization.isValidEmail)

        model.pushAction(VerifyEmail("mia@example.com"))
        model.pushAction(SubmitEmail)
        assertEquals(ShowVerifyCodeDialog("mia@example.com", WhereVerifyCodeDialogScreen.COMMUNITY), nextEffect())
        assertFalse(model.currentState.authorization.isEmailAuthLoading)

        // The code dialog, as the activity's factory makes it for that address: a wrong code uses up an attempt, the right one
        // signs the anonymous user in with the address.
        val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
        val codeModel = VerifyCodeDialogScreenModel("mia@example.com", VerifyCodeDialogScreenModel.sourceOf(WhereVerifyCodeDialogScreen.COMMUNITY),
            VerifyCodeRepository(coordinator), coordinator)
        collect(codeModel.sideEffect)
        codeModel.pushAction(VerifyCodeDialogAction.CodeChanged("0000"))
        repeat(100) { if (codeModel.currentState.remainingAttempts == VerifyCodeDialogScreenModel.ATTEMPTS) idle() }
        assertEquals(VerifyCodeDialogScreenModel.ATTEMPTS - 1, codeModel.currentState.remainingAttempts)
        assertTrue(effects.isEmpty())
        assertTrue(runBlocking { users.getCurrentUser() } !is LoggedIn)

        codeModel.pushAction(VerifyCodeDialogAction.CodeChanged(server.api.emailCodes.getValue("mia@example.com")))
        assertEquals(CodeVerified, nextEffect())
        assertEquals("mia@example.com", (runBlocking { users.getCurrentUser() } as LoggedIn).email.email)
    }

    /** The code dialog checks only a whole code; three wrong ones use up its attempts and block it: the right code
     * typed then is not checked and the user stays anonymous. */
    @Test
    fun threeWrongCodesBlockTheCodeDialog() {
        val model = model(WhereAuthorizationToDialogScreen.COMMUNITY)
        collect(model.effects)
        model.pushAction(VerifyEmail("mia@example.com"))
        model.pushAction(SubmitEmail)
        assertTrue(nextEffect() is ShowVerifyCodeDialog)
        val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
        val codeModel = VerifyCodeDialogScreenModel("mia@example.com", VerifyCodeDialogScreenModel.sourceOf(WhereVerifyCodeDialogScreen.COMMUNITY),
            VerifyCodeRepository(coordinator), coordinator)
        collect(codeModel.sideEffect)
        codeModel.pushAction(VerifyCodeDialogAction.CodeChanged("12"))
        idle()
        assertEquals(VerifyCodeDialogScreenModel.ATTEMPTS, codeModel.currentState.remainingAttempts)

        // The server's codes have four digits from 1000: 000N is always wrong.
        for (left in VerifyCodeDialogScreenModel.ATTEMPTS - 1 downTo 0) {
            codeModel.pushAction(VerifyCodeDialogAction.CodeChanged("000$left"))
            repeat(100) { if (codeModel.currentState.remainingAttempts > left) idle() }
            assertEquals(left, codeModel.currentState.remainingAttempts)
        }
        assertTrue(codeModel.currentState.isBlocked)
        codeModel.pushAction(VerifyCodeDialogAction.CodeChanged(server.api.emailCodes.getValue("mia@example.com")))
        idle()
        assertEquals("0000", codeModel.currentState.code)
        assertTrue(effects.isEmpty())
        assertTrue(runBlocking { users.getCurrentUser() } !is LoggedIn)
    }

    @Test
    fun codeRequestWithoutConnectionShowsTheNetworkError() {
        val model = model(WhereAuthorizationToDialogScreen.USER_REVIEW)
        collect(model.effects)
        model.pushAction(VerifyEmail("mia@example.com"))
        server.stop()
        model.pushAction(SubmitEmail)
        assertEquals(ShowError(NetworkErrorDialog), nextEffect())
        assertFalse(model.currentState.authorization.isEmailAuthLoading)
    }

    @Test
    fun codeCheckWithoutConnectionShowsTheNoConnectionError() {
        val model = model(WhereAuthorizationToDialogScreen.SKIN_HELPER)
        collect(model.effects)
        model.pushAction(VerifyEmail("mia@example.com"))
        model.pushAction(SubmitEmail)
        assertTrue(nextEffect() is ShowVerifyCodeDialog)
        val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
        val codeModel = VerifyCodeDialogScreenModel("mia@example.com", VerifyCodeDialogScreenModel.sourceOf(WhereVerifyCodeDialogScreen.SKIN_HELPER),
            VerifyCodeRepository(coordinator), coordinator)
        collect(codeModel.sideEffect)
        // The anonymous user (made on first use) is there before the connection goes.
        runBlocking { coordinator.getCurrentUser() }
        server.stop()
        // The auth API fails with NetworkException: the code dialog shows the no-connection error and stops loading.
        codeModel.pushAction(VerifyCodeDialogAction.CodeChanged(server.api.emailCodes.getValue("mia@example.com")))
        assertEquals(NoInternetConnection, nextEffect())
        assertFalse(codeModel.currentState.isLoading)
    }

    @Test
    fun googleAnswerSignsInAndNoAccountLeavesTheUserAnonymous() {
        val model = model(WhereAuthorizationToDialogScreen.SKIN_HELPER)
        collect(model.effects)
        model.pushAction(SignInWithGoogle)
        assertTrue(nextEffect() is ShowGoogleDialog)
        assertTrue(model.currentState.authorization.isGoogleAuthLoading)
        // Credential Manager found no account: the launcher asks again, which ends in the error sheet.
        model.pushAction(RetryGoogleSignIn)
        assertEquals(ShowError(UnknownErrorDialog), nextEffect())
        assertFalse(model.currentState.authorization.isGoogleAuthLoading)
        assertTrue(runBlocking { users.getCurrentUser() } !is LoggedIn)

        val credential = GoogleIdTokenCredential("ann@example.com", "local-test-account:ann@example.com", "Ann", null, "Ann", null, null)
        model.pushAction(HandleGoogleSignInResult(GetCredentialResponse(credential)))
        assertEquals(SignedIn, nextEffect())
        assertEquals("ann@example.com", (runBlocking { users.getCurrentUser() } as LoggedIn).email.email)
    }
}
