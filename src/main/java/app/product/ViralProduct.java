/*
 * Stateless NotificationType singleton. equals is true for any ViralProduct, so instances from the
 * public constructor still match INSTANCE, and hashCode returns one constant to agree with that
 * equality.
 */
package app.product;

import push.NotificationType;

public final class ViralProduct extends NotificationType {
   public static final ViralProduct INSTANCE = new ViralProduct();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ViralProduct)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1412835286;
   }

   @Override
   public final String toString() {
      return "ViralProduct";
   }

   public ViralProduct() {
      super();
   }
}
