package util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** Location checks of the location-based features. */
object LocationUtils {
    /** Whether the device's location is switched on. */
    @JvmStatic
    fun isLocationEnabled(locationManager: LocationManager): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)

    /** Whether the app may read the coarse or fine location. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
