/*
 * Supplies the device's current location to the app as a state flow. The location services are
 * created lazily on first use. requestCurrentLocation sets the state to loading and then asks the
 * fused client for a high-accuracy fix. A success listener or a LocationFailureListener later
 * writes the next state.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.location2.LocationIdle
import app.location2.LocationLoading
import app.location2.LocationState

class LocationProvider(
    val context: Context,
    val scope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * NONE means the lazy values use no locking, so they should be first read from one thread
     * only.
     */
    val locationManager: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LocationServiceFactory(this, 0))
    val geocoder: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LocationServiceFactory(this, 1))
    val fusedClient: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LocationServiceFactory(this, 2))

    /**
     * The state starts as LocationIdle and is written only through state. Collectors get the
     * read-only stateFlow.
     */
    val state: MutableStateFlow<LocationState> = MutableStateFlow(LocationIdle)
    val stateFlow: StateFlow<LocationState> = state.asStateFlow()

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // Loading is set before the request starts, so collectors see it until a listener replaces
        // it.
        state.update {
            LocationLoading
        }
        // No permission check happens here; refreshIfPermitted is the path that checks first.
        val currentLocation = (fusedClient.value as FusedLocationProviderClient).getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            CancellationTokenSource().token
        )
        val onSuccess = LocationHandler(this, 0)
        currentLocation
            .addOnSuccessListener { location -> onSuccess(location) }
            .addOnFailureListener(LocationFailureListener(this, 0))
    }

    /** Asks for the current location when the app holds a location permission; false when it holds none. */
    fun refreshIfPermitted(): Boolean {
        // Holding either permission is enough; for example, coarse access alone still makes this
        // true.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (permitted) requestCurrentLocation()
        return permitted
    }

    /** Asks for the current location again (the location-permission screen's refresh), when a permission is held. */
    fun refresh() {
        // The Boolean result is dropped, so callers cannot tell that no request was made.
        refreshIfPermitted()
    }
}
