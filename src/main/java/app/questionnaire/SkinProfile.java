/*
 * SkinProfile singleton that, unlike the questionnaire markers, does not extend SkinCareUtils.
 * Every SkinProfile is equal, with a fixed hash and its name as its string.
 */
package app.questionnaire;

public final class SkinProfile {
   public static final SkinProfile INSTANCE = new SkinProfile();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof SkinProfile)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return 1501750872;
   }

   public String toString() {
      return "SkinProfile";
   }
}
