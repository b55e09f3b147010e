/*
 * Returns ProfileResultListener.INSTANCE, the serializer that RenderableValue's annotation also
 * names.
 */
package app.serialization5;

public final class ValueCompanion {
   public final td0.a_2 serializer() {
      return ProfileResultListener.INSTANCE;
   }
}
