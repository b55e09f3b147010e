/*
 * Singleton marker for Sex: any two Sex objects are equal, hashCode never varies and toString
 * prints "Sex".
 */
package app.questionnaire;

import app.util4.SkinCareUtils;

public final class Sex extends SkinCareUtils {
   public static final Sex INSTANCE = new Sex();

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof Sex)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -2073155578;
   }

   public String toString() {
      return "Sex";
   }
}
