/*
 * SkinType singleton extending SkinCareUtils: equal to any SkinType, hashed to one constant and
 * printed as "SkinType".
 */
package app.questionnaire;

import app.util4.SkinCareUtils;

public final class SkinType extends SkinCareUtils {
   public static final SkinType INSTANCE = new SkinType();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof SkinType)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -2039825737;
   }

   public String toString() {
      return "SkinType";
   }
}
