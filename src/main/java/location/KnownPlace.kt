package location

import app.location2.RealPlace

/** A place the geocoder named. */
typealias KnownPlace = RealPlace

val RealPlace.name: String
    get() = value
