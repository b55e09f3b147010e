package app.subscription.tier;

public final class FreeTierSerializers {
   /**
    * Always returns the same shared TokenResponseSerializer instance.
    */
   public final td0.a_2 serializer() {
      return TokenResponseSerializer.INSTANCE;
   }
}
