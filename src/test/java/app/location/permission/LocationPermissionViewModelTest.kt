package app.location.permission

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.SwitchingProvider
import app.location.state.LocationPermissionAction
import app.location.state.LocationPermissionEffect
import app.location2.Coordinates
import app.location2.CurrentCoordinatesWithPlace
import app.location2.RealPlace
import app.skin.sync.SkinSyncCoordinator
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The UV location-permission screen through its view model, over the graph's UV repository and the
 * stored request count: the permission answer ends the loading, "allow" asks the system twice and then sends the
 * user to the app settings, and a found place is shown with the location taken as on.
 */
@RunWith(AppLoaderRunner::class)
class LocationPermissionViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val component = context.generatedComponent() as AppComponent
    private val uvRepository = (component.syncCoordinatorProvider.get() as SkinSyncCoordinator).uvRepository
    private val viewModel = SwitchingProvider(component, AppComponent.LOCATION_PERMISSION_VIEW_MODEL_ID).get() as LocationPermissionViewModel

    private val effects = mutableListOf<LocationPermissionEffect>()
    init {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main.immediate).launch { viewModel.effects.collect { effects += it } }
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** The next effect, once the view model's work (on the IO dispatcher, then the main looper) has sent it. */
    private fun nextEffect(): LocationPermissionEffect {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effects.isNotEmpty()) return effects.removeAt(0)
            Thread.sleep(10)
        }
        throw AssertionError("no effect")
    }

    @Test
    fun permissionAnswersAndAllowClicks() {
        assertTrue(viewModel.state.value.isLoading)
        viewModel.onAction(LocationPermissionAction.PermissionDenied)
        idle()
        assertFalse(viewModel.state.value.isLoading)
        assertFalse(viewModel.state.value.isPermissionGranted)

        viewModel.onAction(LocationPermissionAction.AllowClicked)
        assertEquals(LocationPermissionEffect.RequestPermission, nextEffect())
        viewModel.onAction(LocationPermissionAction.AllowClicked)
        assertEquals(LocationPermissionEffect.RequestPermission, nextEffect())
        // Two asks are used up: the permission can only be given in the app settings now.
        viewModel.onAction(LocationPermissionAction.AllowClicked)
        assertEquals(LocationPermissionEffect.OpenAppSettings, nextEffect())

        viewModel.onAction(LocationPermissionAction.PermissionGranted)
        idle()
        assertTrue(viewModel.state.value.isPermissionGranted)
    }

    @Test
    fun aFoundPlaceIsShownAndTheServiceTakenAsOn() {
        viewModel.onAction(LocationPermissionAction.LocationEnabledChanged(false))
        idle()
        assertFalse(viewModel.state.value.isLocationEnabled)

        uvRepository.locationProvider.state.value = CurrentCoordinatesWithPlace(Coordinates(52.52, 13.40), RealPlace("Berlin"))
        idle()
        assertEquals("Berlin", viewModel.state.value.uvInfo.place.value)
        assertTrue(viewModel.state.value.isLocationEnabled)
    }
}
