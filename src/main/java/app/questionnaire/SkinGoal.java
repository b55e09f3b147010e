/*
 * Constant SkinGoal marker whose equals treats all SkinGoal instances alike, backed by one fixed
 * hash and a toString that returns only the name.
 */
package app.questionnaire;

import app.util4.SkinCareUtils;

public final class SkinGoal extends SkinCareUtils {
   public static final SkinGoal INSTANCE = new SkinGoal();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof SkinGoal)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -2040223088;
   }

   public String toString() {
      return "SkinGoal";
   }
}
