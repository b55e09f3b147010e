/*
 * Stateless NotificationType singleton. equals accepts any ProductRequestReject, so instances made
 * through the public constructor still match INSTANCE, and hashCode returns one fixed constant to
 * stay consistent with that equality.
 */
package app.product;

import push.NotificationType;

public final class ProductRequestReject extends NotificationType {
   public static final ProductRequestReject INSTANCE = new ProductRequestReject();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ProductRequestReject)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1267369008;
   }

   @Override
   public final String toString() {
      return "ProductRequestReject";
   }

   public ProductRequestReject() {
      super();
   }
}
