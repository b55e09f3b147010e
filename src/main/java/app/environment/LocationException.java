/*
 * Immutable pair of booleans recording whether location is enabled and whether location permission
 * is granted, with value semantics. equals, hashCode and toString all read the same two fields, so
 * instances built from equal arguments are equal and hash alike.
 */
package app.environment;

public final class LocationException implements HitTestNode {
    public final boolean areLocationPermissionGranted;
    public final boolean isLocationEnabled;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationException)) {
            return false;
        }
        LocationException locationException = (LocationException) other;
        return this.isLocationEnabled == locationException.isLocationEnabled && this.areLocationPermissionGranted == locationException.areLocationPermissionGranted;
    }

    public int hashCode() {
        // Computes 31 * hash(isLocationEnabled) + hash(areLocationPermissionGranted); e.g. enabled
        // true, permission false gives 31 * 1231 + 1237 = 39398.
        return Boolean.hashCode(this.areLocationPermissionGranted) + (Boolean.hashCode(this.isLocationEnabled) * 31);
    }

    public String toString() {
        return "LocationException(isLocationEnabled=" + this.isLocationEnabled + ", areLocationPermissionGranted=" + this.areLocationPermissionGranted + ")";
    }

    public LocationException(boolean isLocationEnabled, boolean areLocationPermissionGranted) {
        this.isLocationEnabled = isLocationEnabled;
        this.areLocationPermissionGranted = areLocationPermissionGranted;
    }
}
