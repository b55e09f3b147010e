package app.tasks2

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.database.OnSkinDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The authorization repository as the app's graph builds it (id 75) against the backend stand-in: the stored sign-in
 * sessions (a sign-out of the account revokes only the signed-in one) and the account's logout and deletion.
 */
@RunWith(AppLoaderRunner::class)
class ItemRepositoryTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
    private val repository get() = graph.provider75.get() as ItemRepository

    private fun sessions(): List<String> {
        val database = graph.onSkinDatabase.get() as OnSkinDatabase
        return database.openHelper.readableDatabase.query("SELECT user_id, user_type, access_token FROM authorization_session ORDER BY user_type").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}/${c.getString(1)}/${c.getString(2)}" else null }.toList()
        }
    }

    @Test
    fun revokingASessionKeepsTheRenewedAnonymousOne() = runBlocking {
        val repository = repository
        repository.saveTokens(repository.syncFavorites("u-1").getOrThrow(), "u-1", true)
        // Each start stores the device's anonymous tokens again, over the stored ones.
        val renewed = repository.syncFavorites("u-1").getOrThrow()
        repository.saveTokens(renewed, "u-1", true)
        repository.saveTokens(repository.signInWithToken("u-1", "local-test-account:mia@example.com").getOrThrow(), "u-1", false)
        // The stand-in accepts only its own test account's ID tokens.
        assertTrue(repository.signInWithToken("u-1", "forged").isFailure)

        repository.revokeSession("u-1")

        assertEquals(listOf("u-1/ANONYMOUS/${renewed.accessToken}"), sessions())
    }

    @Test
    fun logoutAndAccountDeletionReachTheServer() = runBlocking {
        val repository = repository
        val id = (graph.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow()!!.userId
        assertTrue(repository.logOut().isSuccess)
        assertTrue(server.api.sessions.isEmpty())
        // The next start renews the device's anonymous session.
        repository.saveTokens(repository.syncFavorites(id).getOrThrow(), id, true)

        assertTrue(repository.deleteAccount().isSuccess)
        assertTrue(server.api.users.isEmpty())
    }
}
