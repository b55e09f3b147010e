package app.cosmetics.product;

public final class ZetaSerializerHolder {
    /**
     * Returns the shared ItemResponseSerializer instance, so every call yields the same object.
     */
    public final td0.a_2 serializer() {
        return ItemResponseSerializer.INSTANCE;
    }
}
