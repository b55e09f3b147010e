/*
 * Handles a failed location task for LocationProvider by logging under the LOCATION tag and moving
 * the provider's state to TryToUseCachedLocation. That state carries whether location services are
 * on and whether the app holds a location permission.
 */
package app.location

import android.location.LocationManager
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.flow.update
import app.location2.TryToUseCachedLocation
import locationutil.hasLocationPermission
import locationutil.isLocationEnabled
import logging.Logger
import logoutput.logError

class LocationFailureListener(
    val provider: LocationProvider,
    val variant: Int
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        when (variant) {
            0 -> {
                Logger.withTag("LOCATION")
                exception.message
                logError()
                // Reading value creates the LocationManager on first use, through
                // LocationServiceFactory variant 0, so the cast matches what that factory returns.
                val isEnabled = isLocationEnabled(provider.locationManager.value as LocationManager)
                val hasPermission = hasLocationPermission(provider.context)
                // Without a fresh location, fall back to the cached one
                provider.state.update {
                    TryToUseCachedLocation(isEnabled, hasPermission)
                }
            }
            else -> {
                Logger.withTag("LOCATION")
                exception.message
                logError()
                val isEnabled = isLocationEnabled(provider.locationManager.value as LocationManager)
                val hasPermission = hasLocationPermission(provider.context)
                // This replaces whatever state was current, for example the LocationLoading set by
                // requestCurrentLocation.
                provider.state.update {
                    TryToUseCachedLocation(isEnabled, hasPermission)
                }
            }
        }
    }
}
