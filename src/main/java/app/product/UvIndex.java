/*
 * Stateless NotificationType singleton. Every UvIndex compares equal to every other, including
 * instances built with the public constructor, and the constant hashCode keeps hashing consistent
 * with that.
 */
package app.product;

import push.NotificationType;

public final class UvIndex extends NotificationType {
   public static final UvIndex INSTANCE = new UvIndex();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof UvIndex)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 208866624;
   }

   @Override
   public final String toString() {
      return "UvIndex";
   }

   public UvIndex() {
      super();
   }
}
