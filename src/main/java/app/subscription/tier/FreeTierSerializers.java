/*
 * Returns the shared TokenResponseSerializer instance as this type's KSerializer.
 */
package app.subscription.tier;

public final class FreeTierSerializers {
   public final kotlinx.serialization.KSerializer serializer() {
      return TokenResponseSerializer.INSTANCE;
   }
}
