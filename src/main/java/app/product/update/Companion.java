/*
 * Hands out UpdateProductRequestSerializer.INSTANCE on every call rather than building a
 * serializer.
 */
package app.product.update;

import kotlinx.serialization.KSerializer;

public final class Companion {
   public final KSerializer serializer() {
      return UpdateProductRequestSerializer.INSTANCE;
   }
}
