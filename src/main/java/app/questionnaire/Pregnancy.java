/*
 * Pregnancy singleton extending SkinCareUtils whose equality holds for any Pregnancy object, which
 * keeps the constant hash consistent with it.
 */
package app.questionnaire;

import app.util4.SkinCareUtils;

public final class Pregnancy extends SkinCareUtils {
   public static final Pregnancy INSTANCE = new Pregnancy();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof Pregnancy)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -2095045939;
   }

   public String toString() {
      return "Pregnancy";
   }
}
