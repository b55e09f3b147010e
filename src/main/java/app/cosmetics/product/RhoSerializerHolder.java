package app.cosmetics.product;

public final class RhoSerializerHolder {
    /**
     * Returns the shared GetProductSkinMatchResponseSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return GetProductSkinMatchResponseSerializer.INSTANCE;
    }
}
