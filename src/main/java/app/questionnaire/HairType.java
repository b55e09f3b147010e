/*
 * Stateless HairType singleton: equals accepts every HairType, hashCode is a constant and toString
 * returns the name.
 */
package app.questionnaire;

import app.util4.SkinCareUtils;

public final class HairType extends SkinCareUtils {
   public static final HairType INSTANCE = new HairType();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof HairType)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -17311076;
   }

   public String toString() {
      return "HairType";
   }
}
