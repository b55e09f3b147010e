package app.cosmetics.product;

public final class KappaSerializerHolder {
    /**
     * Returns the shared ProductIngredientsResponseSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return ProductIngredientsResponseSerializer.INSTANCE;
    }
}
