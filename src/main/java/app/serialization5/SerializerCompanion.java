/*
 * Holder whose serializer() returns the shared SerializerCompanionSerializer.INSTANCE.
 */
package app.serialization5;

public final class SerializerCompanion {
   public final td0.a_2 serializer() {
      return SerializerCompanionSerializer.INSTANCE;
   }
}
