/*
 * Stateless NotificationType singleton. Every ProductScore equals every other, so instances from
 * the public constructor still match INSTANCE, and the fixed hashCode keeps hashing consistent
 * with that equality.
 */
package app.product;

import push.NotificationType;

public final class ProductScore extends NotificationType {
   public static final ProductScore INSTANCE = new ProductScore();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ProductScore)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -672720460;
   }

   @Override
   public final String toString() {
      return "ProductScore";
   }

   public ProductScore() {
      super();
   }
}
