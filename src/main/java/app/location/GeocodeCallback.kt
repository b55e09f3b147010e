/*
 * Bridges the Geocoder's listener callback into a suspended coroutine: when the geocoder delivers
 * its address list, the waiting continuation resumes with whatever toLocation builds from that
 * list, which may be null.
 */
package app.location

import android.location.Address
import android.location.Geocoder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import app.location2.GeocodedAddress
import locationutil.toLocation
import logging.Logger
import logoutput.logDebug

class GeocodeCallback(
    val continuation: CancellableContinuation<GeocodedAddress?>
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: List<Address>) {
        Logger.withTag("LOCATION")
        addresses.joinToString(" ")
        logDebug()
        // A continuation may be resumed only once, so this listener serves a single geocoding
        // request.
        continuation.resume(toLocation(addresses))
    }
}
