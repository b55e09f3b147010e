/*
 * Returns the shared VelroVioDataRequestSerializer instance, so every call yields the same object.
 */
package app.mistake;

public final class SerializerHolder {
   public final td0.a_2 serializer() {
      return VelroVioDataRequestSerializer.INSTANCE;
   }
}
