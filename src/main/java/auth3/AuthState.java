/*
 * An immutable one-flag value with value equality. Two instances are equal when
 * isGoogleAuthLoading matches, and the hash is Boolean.hashCode of that flag. toString hands the
 * flag to BooleanHashHelper.format with a "State(isGoogleAuthLoading=" prefix and a ")" suffix.
 */
package auth3;

import strings.BooleanHashHelper;

public final class AuthState {
   public final boolean isGoogleAuthLoading;

   public AuthState(boolean isGoogleAuthLoading) {
      this.isGoogleAuthLoading = isGoogleAuthLoading;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AuthState)) {
            return false;
         }

         AuthState that = (AuthState)other;
         if (this.isGoogleAuthLoading != that.isGoogleAuthLoading) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return Boolean.hashCode(this.isGoogleAuthLoading);
   }

   public final String toString() {
      return BooleanHashHelper.format("State(isGoogleAuthLoading=", ")", this.isGoogleAuthLoading);
   }
}
