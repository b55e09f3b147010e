/*
 * Immutable latitude and longitude pair with value-based equality, hashing and text form, all
 * derived from both doubles.
 */
package location3;

public final class Coordinates {
   public final double latitude;
   public final double longitude;

   public Coordinates(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof Coordinates)) {
         return false;
      } else {
         Coordinates other = (Coordinates)o;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
         // equals agrees with Double.hashCode.
         if(Double.compare(this.latitude, other.latitude) != 0) {
            return false;
         } else {
            return Double.compare(this.longitude, other.longitude) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      int latitudeHash = Double.hashCode(this.latitude);
      // Combines as longitudeHash + 31 * latitudeHash, so swapping the two values usually changes
      // the hash.
      return Double.hashCode(this.longitude) + latitudeHash * 31;
   }

   @Override
   public String toString() {
      return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
   }
}
