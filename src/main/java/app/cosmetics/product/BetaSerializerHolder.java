package app.cosmetics.product;

public final class BetaSerializerHolder {
    /**
     * Returns the shared PopularProductSerializer instance, so every call yields the same object.
     */
    public final td0.a_2 serializer() {
        return PopularProductSerializer.INSTANCE;
    }
}
