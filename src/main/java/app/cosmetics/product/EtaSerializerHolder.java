package app.cosmetics.product;

public final class EtaSerializerHolder {
    /**
     * Returns the shared ProductCategoryResponseSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return ProductCategoryResponseSerializer.INSTANCE;
    }
}
