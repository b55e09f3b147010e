/*
 * Returns the shared UserResponseSerializer instance as a td0.a_2 serializer.
 */
package user.network;

public final class IngredientSerializers {
   public final td0.a_2 serializer() {
      return UserResponseSerializer.INSTANCE;
   }
}
