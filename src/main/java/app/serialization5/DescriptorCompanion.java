/*
 * Holder whose serializer() returns the shared HitTestNode.INSTANCE.
 */
package app.serialization5;

public final class DescriptorCompanion {
   public final td0.a_2 serializer() {
      return HitTestNode.INSTANCE;
   }
}
