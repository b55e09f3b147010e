package app.cosmetics.product;

public final class PiSerializerHolder {
    /**
     * Returns the shared RecommendationResponseSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return RecommendationResponseSerializer.INSTANCE;
    }
}
