/*
 * Returns the shared UpdateUserRequestSerializer instance as a td0.a_2 serializer.
 */
package user.network;

public final class ProductSerializers {
   public final td0.a_2 serializer() {
      return UpdateUserRequestSerializer.INSTANCE;
   }
}
