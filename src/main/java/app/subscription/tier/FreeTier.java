/*
 * Route value built once as the shared VALUE with the string "0", printed as Free and equal to any
 * other FreeTier.
 */
package app.subscription.tier;

import app.analytics.Route;

public final class FreeTier extends Route {
   public static final FreeTier VALUE = new FreeTier("0");

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else {
         // Every FreeTier equals every other, so the constant hashCode below stays consistent with
         // equals.
         return !(o instanceof FreeTier)?false:true;
      }
   }

   @Override
   public int hashCode() {
      return 1470132350;
   }

   @Override
   public String toString() {
      return "Free";
   }

   public FreeTier(String value) {
      super(value);
   }
}
