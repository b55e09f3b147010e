package app.cosmetics.product;

public final class EpsilonSerializerHolder {
    /**
     * Returns the shared HairLabRecommendationResponseSerializer instance, so every call yields
     * one object.
     */
    public final td0.a_2 serializer() {
        return HairLabRecommendationResponseSerializer.INSTANCE;
    }
}
