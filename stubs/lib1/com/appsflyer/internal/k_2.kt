// Stands for an R8 outline of android.location.Geocoder.getFromLocation with a listener (API 33), placed by
// R8 under com.appsflyer.internal.k_2: k asks for the address at a point and answers the listener.
package com.appsflyer.internal

import android.location.Geocoder

object k_2 {
    @JvmStatic
    fun k(geocoder: Geocoder, latitude: Double, longitude: Double, listener: Geocoder.GeocodeListener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener)
    }
}
