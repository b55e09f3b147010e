/*
 * Returns HairLabRecommendationResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class EpsilonSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return HairLabRecommendationResponseSerializer.INSTANCE;
    }
}
