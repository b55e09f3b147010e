package app.location2

/** Progress of finding the device's location for the UV index. */
interface LocationState

/** No location has been asked for, or the last answer was cleared. */
data object LocationIdle : LocationState

/** A location request is running. */
data object LocationLoading : LocationState

/** The place a geocoder found for a position, shown next to the UV index (RealPlace: its name). */
interface GeocodedAddress
