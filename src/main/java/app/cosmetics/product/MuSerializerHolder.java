package app.cosmetics.product;

public final class MuSerializerHolder {
    /**
     * Returns the shared ProductManualSearchResponseSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return ProductManualSearchResponseSerializer.INSTANCE;
    }
}
