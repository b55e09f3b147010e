/*
 * Route value built once as the shared VALUE with the string "10", printed as Paid.
 */
package app.subscription.tier;

import app.analytics.Route;

public final class PaidTier extends Route {
   public static final PaidTier VALUE = new PaidTier("10");

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else {
         // Any two PaidTier objects compare equal whatever their value, which matches the fixed
         // hash below.
         return !(o instanceof PaidTier)?false:true;
      }
   }

   @Override
   public int hashCode() {
      return 1470414046;
   }

   @Override
   public String toString() {
      return "Paid";
   }

   public PaidTier(String value) {
      super(value);
   }
}
