/*
 * Supplies BaseValueSerializer.INSTANCE, the same serializer named on BaseValue's annotation.
 */
package app.serialization5;

public final class BaseCompanion {
   public final td0.a_2 serializer() {
      return BaseValueSerializer.INSTANCE;
   }
}
