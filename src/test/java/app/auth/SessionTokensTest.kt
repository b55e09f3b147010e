package app.auth

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.network3.NetworkApi
import app.tasks2.ItemRepository
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.runBlocking
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.cyridex.cosmetics.presentation.MainActivity
import domain.UserRepository
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * Session tokens as the app's graph builds them: the API clients send the device's anonymous token until a sign-in is stored
 * (app.tasks2.ItemRepository, id 75), then the signed-in session's token, renewed with its refresh token after a 401.
 */
@RunWith(AppLoaderRunner::class)
class SessionTokensTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent

    @Test
    fun afterASignInTheNextRequestIsTheSignedInUsers() = runBlocking {
        val repository = graph.provider75.get() as ItemRepository
        (graph.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow()
        // The account exists already, made on another device.
        repository.signInWithToken("other-device", "local-test-account:mia@example.com").getOrThrow()
        val api = NetworkApi(graph.apiClientProvider.get(), 0)
        assertEquals(null, api.getCurrentUser().getOrThrow().email)

        val tokens = repository.signInWithToken("u-1", "local-test-account:mia@example.com").getOrThrow()
        repository.clearTokens()
        repository.saveTokens(tokens, "u-1", false)
        assertEquals("mia@example.com", api.getCurrentUser().getOrThrow().email)

        // The server ends the session: the stored refresh token renews it, and the user stays signed in.
        server.api.sessions.clear()
        assertEquals("mia@example.com", api.getCurrentUser().getOrThrow().email)
    }

    /** From the launcher: the start's user sync makes the device's one anonymous user (the stored user's id
     * as its device id), and when the server ends its session a new token brings back that same user; a second start
     * makes no other. */
    @Test
    fun theStartMakesOneAnonymousUserAndRenewsItsSession() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val users = graph.userRepositoryProvider.get() as UserRepository
        val deadline = System.currentTimeMillis() + 30_000
        while ((users.loadUser()?.serverUserId == null || server.api.sessions.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val device = users.loadUser()!!.userId
        assertEquals(listOf(device), server.api.users.values.map { it.device })
        val api = NetworkApi(graph.apiClientProvider.get(), 0)
        val user = api.getCurrentUser().getOrThrow().serverUserId
        server.api.sessions.clear()
        assertEquals(user, api.getCurrentUser().getOrThrow().serverUserId)
        assertEquals(1, server.api.users.size)
        controller.pause().stop().destroy()

        // A second start of the same install: its user sync renews the session of the same user, and makes none more.
        val sessions = server.api.sessions.size
        val again = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val until = System.currentTimeMillis() + 30_000
        while (server.api.sessions.size == sessions && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(sessions + 1, server.api.sessions.size)
        assertEquals(listOf(device), server.api.users.values.map { it.device })
        again.pause().stop().destroy()
        WorkManagerImpl.setDelegate(null)
    }
}
