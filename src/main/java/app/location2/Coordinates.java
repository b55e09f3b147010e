/*
 * An immutable latitude/longitude pair compared by exact double values.
 */
package app.location2;

public final class Coordinates {
    public final double latitude;
    public final double longitude;

    public Coordinates(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean equals(final Object that) {
        if (this == that) return true;
        if (!(that instanceof Coordinates)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        return Double.compare(this.latitude, ((Coordinates) that).latitude) == 0 && Double.compare(this.longitude, ((Coordinates) that).longitude) == 0;
    }

    public int hashCode() {
        int __result = 0;
        // The hash is 31 times the latitude hash plus the longitude hash, so swapped coordinates
        // usually hash differently.
        __result = 31 * __result + Double.hashCode(latitude);
        __result = 31 * __result + Double.hashCode(longitude);
        return __result;
    }

    public String toString() {
        return "LocationProviderCoordinates(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
