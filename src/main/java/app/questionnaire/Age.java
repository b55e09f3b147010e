/*
 * Singleton SkinCareUtils marker: any Age instance equals any other, in line with the fixed
 * hashCode, and toString yields "Age".
 */
package app.questionnaire;

import app.util4.SkinCareUtils;

public final class Age extends SkinCareUtils {
   public static final Age INSTANCE = new Age();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof Age)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -2073172833;
   }

   public String toString() {
      return "Age";
   }
}
