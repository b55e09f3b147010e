/*
 * SkinConcern singleton extending SkinCareUtils. Equality covers every SkinConcern instance and
 * pairs with a fixed hash, and toString gives the name.
 */
package app.questionnaire;

import app.util4.SkinCareUtils;

public final class SkinConcern extends SkinCareUtils {
   public static final SkinConcern INSTANCE = new SkinConcern();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof SkinConcern)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -1447017981;
   }

   public String toString() {
      return "SkinConcern";
   }
}
