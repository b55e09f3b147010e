/*
 * Implements LocationInfo as a value holding two flags, whether location is enabled and whether
 * location permission is granted, with equality, hashing and text built from both.
 */
package location3;

public final class TryToUseCachedLocation implements LocationInfo {
   public final boolean isLocationEnabled;
   public final boolean areLocationPermissionGranted;

   public TryToUseCachedLocation(boolean isLocationEnabled, boolean areLocationPermissionGranted) {
      this.isLocationEnabled = isLocationEnabled;
      this.areLocationPermissionGranted = areLocationPermissionGranted;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof TryToUseCachedLocation)) {
         return false;
      } else {
         TryToUseCachedLocation other = (TryToUseCachedLocation)o;
         // Two instances are equal only when both flags match.
         if(this.isLocationEnabled != other.isLocationEnabled) {
            return false;
         } else {
            return this.areLocationPermissionGranted == other.areLocationPermissionGranted;
         }
      }
   }

   @Override
   public int hashCode() {
      int enabledHash = Boolean.hashCode(this.isLocationEnabled);
      // Boolean.hashCode gives 1231 for true and 1237 for false; for example both flags true give
      // 1231 + 1231 * 31 = 39392.
      return Boolean.hashCode(this.areLocationPermissionGranted) + enabledHash * 31;
   }

   @Override
   public String toString() {
      return "TryToUseCachedLocation(isLocationEnabled=" + this.isLocationEnabled + ", areLocationPermissionGranted=" + this.areLocationPermissionGranted + ")";
   }
}
