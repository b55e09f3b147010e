package locationutil

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.LocationManager
import android.os.Build
import app.location2.GeocodedAddress
import app.location2.RealPlace

/**
 * The place of the first geocoded address: its locality, else the wider area or the country;
 * null when the geocoder found nothing that names a place.
 */
fun toLocation(addresses: List<Address>): GeocodedAddress? {
    val address = addresses.firstOrNull() ?: return null
    val name = listOf(address.locality, address.subAdminArea, address.adminArea, address.countryName)
        .firstOrNull { !it.isNullOrBlank() } ?: return null
    return RealPlace(name)
}

/** Whether the device's location service is switched on (GPS or network provider before API 28). */
fun isLocationEnabled(locationManager: LocationManager): Boolean =
    if (Build.VERSION.SDK_INT >= 28) {
        locationManager.isLocationEnabled
    } else {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

/** Whether the app holds fine or coarse location permission. */
fun hasLocationPermission(context: Context): Boolean =
    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
