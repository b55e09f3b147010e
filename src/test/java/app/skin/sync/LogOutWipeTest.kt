/*
 * Drives sign-in and log-out through the SkinSyncCoordinator taken from the application's
 * component. The local BackendServer's URL reaches the app through the api.base.url system
 * property. The test signs in with the e-mail code read from the server's record of sent codes,
 * then stores a favourite. After logging out, it counts rows in each listed table with raw SQL. It
 * also checks that the current user is then Anonymous, with a user id different from the signed-in
 * one.
 */
package app.skin.sync

import app.screen4.AppLoaderRunner
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.auth.source.SignInSource
import app.di.AppComponent
import app.user.Anonymous
import app.user.LoggedIn
import com.cyridex.cosmetics.OnSkinApplication
import domain.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * Log-out, on the app's graph and the backend stand-in: the signed-in user's favourite products and the
 * other product tables kept for that user are emptied, and a fresh anonymous user takes the signed-out one's place.
 */
@RunWith(AppLoaderRunner::class)
class LogOutWipeTest {
    /**
     * The server starts and the property is set at construction, before the test method reaches
     * anything in the graph.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        // Clearing the property stops later tests from seeing the URL of a server that has already
        // stopped.
        System.clearProperty("api.base.url")
    }

    /**
     * The getter re-reads the component on each access and casts it to AppComponent to reach its
     * providers.
     */
    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent

    /**
     * Counts rows through the Room database's own SQLite helper. The table name is back-quoted,
     * and use closes the cursor.
     */
    private fun rows(db: RoomDatabase, table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun logOutWipesTheUsersProductsAndStartsAFreshAnonymousUser() = runBlocking {
        val coordinator = graph.syncCoordinatorProvider.get() as SkinSyncCoordinator
        val users = graph.userRepositoryProvider.get() as UserRepository
        val db = graph.onSkinDatabaseProvider.get() as RoomDatabase
        // handleUserState runs first so that a current user exists before sign-in, as
        // SkinSyncCoordinatorTest shows it does.
        coordinator.handleUserState()
        assertTrue(coordinator.requestEmailVerification("mia@example.com", SignInSource.Profile).isSuccess)
        // getValue throws if no code was recorded for that address, so a request that never
        // reached the server fails here.
        val code = server.api.emailCodes.getValue("mia@example.com")
        assertTrue(coordinator.submitAnalysis("mia@example.com", code, SignInSource.Profile).isSuccess)
        val signedIn = users.getCurrentUser() as LoggedIn
        coordinator.productRepository.markFavorite("1001")
        // This one row proves the favourite was stored, so the zero count after log-out shows the
        // wipe removed it.
        assertEquals(1, rows(db, "product_favorite"))

        assertTrue(coordinator.logOut().isSuccess)

        val tables = listOf(
            "product_favorite", "product_history_recent", "product_manual_search_recent", "mystery_product",
            "product_skin_match", "product_skin_match_tag", "product_hair_match", "product_hair_match_group",
            "product_hair_match_ingredient",
        )
        for (table in tables) assertEquals(table, 0, rows(db, table))
        val fresh = users.getCurrentUser()
        assertTrue(fresh is Anonymous)
        // The fresh user's id differs from the signed-in id, which by SkinSyncCoordinatorTest
        // equals the earlier anonymous id, so a new user was created.
        assertNotEquals(signedIn.userId, fresh!!.userId)
    }
}
