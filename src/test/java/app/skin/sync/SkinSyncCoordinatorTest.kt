/*
 * Follows the device's user through e-mail code sign-in, using the coordinator and user repository
 * from the application's component. A local BackendServer is reached through the api.base.url
 * property. After handleUserState the user must be anonymous with SYNC. A wrong code must fail and
 * leave that user anonymous. The right code, read from the server's record, must turn the same
 * user id into a LoggedIn user with that e-mail address and SYNC kept.
 */
package app.skin.sync

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import app.auth.source.SignInSource
import app.di.AppComponent
import app.user.Anonymous
import app.user.LoggedIn
import app.user.SyncType
import com.cyridex.cosmetics.OnSkinApplication
import domain.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The sign-in coordinator of the app's graph (74) on the backend stand-in: the e-mail code sign-in turns
 * the device's anonymous user into the signed-in user with that address, synced with the account; a wrong code
 * leaves the anonymous user.
 */
@RunWith(AppLoaderRunner::class)
class SkinSyncCoordinatorTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent

    @Test
    fun emailCodeSignInMakesTheAnonymousUserTheSignedInOne() = runBlocking {
        val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
        val users = graph.userRepositoryProvider.get() as UserRepository
        coordinator.handleUserState()
        val anonymous = users.getCurrentUser()
        // The smart cast from the is check lets synchronizationType be read as Anonymous within
        // the same condition.
        assertTrue(anonymous is Anonymous && anonymous.synchronizationType == SyncType.SYNC)

        assertTrue(coordinator.requestEmailVerification("mia@example.com", SignInSource.Profile).isSuccess)
        val code = server.api.emailCodes.getValue("mia@example.com")
        // A fixed wrong code must give a failed Result, and the next line checks the user was left
        // as it was.
        assertTrue(coordinator.submitAnalysis("mia@example.com", "000000", SignInSource.Profile).isFailure)
        assertTrue(users.getCurrentUser() is Anonymous)

        assertTrue(coordinator.submitAnalysis("mia@example.com", code, SignInSource.Profile).isSuccess)
        val signedIn = users.getCurrentUser() as LoggedIn
        // The same user id shows sign-in converts the existing anonymous user instead of creating
        // another.
        assertEquals(anonymous!!.userId, signedIn.userId)
        assertEquals("mia@example.com", signedIn.email.email)
        assertEquals(SyncType.SYNC, signedIn.synchronizationType)
    }
}
