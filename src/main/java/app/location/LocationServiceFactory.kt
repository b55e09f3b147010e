package app.location

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import com.google.android.gms.location.LocationServices
import java.util.Locale

/**
 * Creates the location services behind the lazy properties of [LocationProvider].
 */
class LocationServiceFactory(
    val provider: LocationProvider,
    val variant: Int
) : Function0<Any> {

    // 0: LocationManager, 1: Geocoder, otherwise the fused location client
    override fun invoke(): Any = when (variant) {
        // The cast throws if the system service is not a LocationManager.
        0 -> provider.context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        // Uses the English locale whatever the device locale, so results do not depend on it.
        1 -> Geocoder(provider.context, Locale.ENGLISH)
        else -> LocationServices.getFusedLocationProviderClient(provider.context)
    }
}
