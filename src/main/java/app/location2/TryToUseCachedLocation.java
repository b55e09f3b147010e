/*
 * A location state recording whether location is enabled and whether permission is granted.
 * Equality compares both flags.
 */
package app.location2;

public final class TryToUseCachedLocation implements LocationState {
    public final boolean isLocationEnabled;
    public final boolean areLocationPermissionGranted;

    public TryToUseCachedLocation(final boolean isLocationEnabled, final boolean areLocationPermissionGranted) {
        this.isLocationEnabled = isLocationEnabled;
        this.areLocationPermissionGranted = areLocationPermissionGranted;
    }

    public boolean equals(final Object that) {
        if (this == that) return true;
        if (!(that instanceof TryToUseCachedLocation)) return false;
        return this.isLocationEnabled == ((TryToUseCachedLocation) that).isLocationEnabled && this.areLocationPermissionGranted == ((TryToUseCachedLocation) that).areLocationPermissionGranted;
    }

    public int hashCode() {
        int __result = 0;
        // Boolean.hashCode gives 1231 for true and 1237 for false. For (true, true) the hash is
        // 31*1231+1231 = 39392, and for (false, false) it is 31*1237+1237 = 39584.
        __result = 31 * __result + Boolean.hashCode(isLocationEnabled);
        __result = 31 * __result + Boolean.hashCode(areLocationPermissionGranted);
        return __result;
    }

    public String toString() {
        return "TryToUseCachedLocation(isLocationEnabled=" + isLocationEnabled + ", areLocationPermissionGranted=" + areLocationPermissionGranted + ")";
    }
}
