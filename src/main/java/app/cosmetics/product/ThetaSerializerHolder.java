package app.cosmetics.product;

public final class ThetaSerializerHolder {
    /**
     * Returns the shared ProductImageWithThumbnailSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return ProductImageWithThumbnailSerializer.INSTANCE;
    }
}
