/*
 * Tests the UV index view model as the app's dependency graph builds it, against a local backend
 * server, by polling its state while the main looper is idled. The first test stores a reading and
 * waits for the refreshed value, then checks the level, the SPF advice and the row written back.
 * It then sets a new location on the repository's location provider and checks the second place.
 * Last, it stops the server so that a retry ends in the error state. The second test flips the
 * alerts switch and checks both the notification interactor's flow and the shared preference
 * behind it.
 */
package app.uv

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.list.SpfLevel
import app.di.AppComponent
import app.di.SwitchingProvider
import app.location2.Coordinates
import app.location2.CurrentCoordinatesWithPlace
import app.location2.RealPlace
import app.notification.NotificationInteractor
import app.screen3.UvIndexViewModel
import app.screen4.AppLoaderRunner
import app.skin.sync.SkinSyncCoordinator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.database.OnSkinDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The UV index through the UV index screen's model as the app's graph builds it, on the backend stand-in: the
 * stored place's UV index is read again and kept as the newest reading, with its level and SPF advice; a place the
 * location provider finds (the location screen's update) gets its own; a failed read shows the retry; the high-UV
 * alert switch is kept in the app's notification settings.
 */
@RunWith(AppLoaderRunner::class)
class UvIndexTest {
    /**
     * The base URL is set while the instance is built, before viewModel() asks the graph for
     * anything.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val component = context.generatedComponent() as AppComponent
    private val database = component.onSkinDatabase.get() as OnSkinDatabase

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Gets the model through the graph's SwitchingProvider under UV_INDEX_VIEW_MODEL_ID, so it has
     * the dependencies the app wires.
     */
    private fun viewModel() = SwitchingProvider(component, AppComponent.UV_INDEX_VIEW_MODEL_ID).get() as UvIndexViewModel

    /**
     * Runs up to 1000 rounds: idle the main looper, test the predicate, then sleep 20 ms. That is
     * about 20 s plus idle time before it fails with the last state in the message.
     */
    private fun UvIndexViewModel.await(done: (UvIndexViewModel.State) -> Boolean): UvIndexViewModel.State {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never settled: ${state.value}")
    }

    /**
     * Rows come newest first by timestamp, so first() is the latest reading, as place to
     * index_value; use closes the cursor.
     */
    private fun storedReadings(): List<Pair<String, Double>> =
        database.openHelper.readableDatabase.query("SELECT place, index_value FROM last_uv_index ORDER BY timestamp DESC").use {
            buildList { while (it.moveToNext()) add(it.getString(0) to it.getDouble(1)) }
        }

    @Test
    fun theStoredPlacesUvIndexIsReadAgainAndANewPlaceGetsItsOwn() {
        // The stored 1.0 differs from the 7.0 waited for below, so seeing 7.0 shows that the index
        // was read again rather than taken from the row.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO last_uv_index (index_value, latitude, longitude, place, timestamp) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(1.0, 40.4168, -3.7038, "Madrid", 1_000L),
        )
        val viewModel = viewModel()
        // Requiring !isLoading as well as 7.0 skips any earlier state that still holds the stored
        // value.
        val madrid = viewModel.await { !it.isLoading && it.uvIndex == 7.0 }
        assertEquals("Madrid", madrid.place)
        assertEquals(SpfLevel.HIGH, madrid.level)
        assertEquals("30", madrid.level!!.value)
        assertEquals("Madrid" to 7.0, storedReadings().first())

        val uvRepository = (component.syncCoordinatorProvider.get() as SkinSyncCoordinator).uvRepository
        // Writing the location provider's state directly acts as a location update, which the
        // model follows to load that place.
        uvRepository.locationProvider.state.value = CurrentCoordinatesWithPlace(Coordinates(59.9139, 10.7522), RealPlace("Oslo"))
        val oslo = viewModel.await { it.place == "Oslo" && it.uvIndex == 2.0 }
        // A low index: sunscreen is optional.
        assertEquals(SpfLevel.NONE, oslo.level)
        assertEquals("Oslo" to 2.0, storedReadings().first())

        // With the server stopped, the retry's request fails. The state must then reach isError
        // and also leave loading.
        server.stop()
        viewModel.retry()
        val failed = viewModel.await { it.isError }
        assertFalse(failed.isLoading)
    }

    @Test
    fun theHighUvAlertSwitchIsKept() {
        val notifications = component.notificationInteractorProvider.get() as NotificationInteractor
        val viewModel = viewModel()
        // await { true } returns the state after a single idle; alerts must start enabled.
        assertTrue(viewModel.await { true }.alertsEnabled)

        viewModel.toggleAlerts(false)
        viewModel.await { !it.alertsEnabled }
        assertFalse(notifications.observeIsNotificationsEnabled().value)
        // The default of true makes this fail unless false was actually written under
        // NOTIFICATION_ALLOWED_KEY.
        assertFalse(context.getSharedPreferences("notification_settings", 0).getBoolean("NOTIFICATION_ALLOWED_KEY", true))

        viewModel.toggleAlerts(true)
        viewModel.await { it.alertsEnabled }
        // Here the default is false, so only a written true passes.
        assertTrue(context.getSharedPreferences("notification_settings", 0).getBoolean("NOTIFICATION_ALLOWED_KEY", false))
    }
}
