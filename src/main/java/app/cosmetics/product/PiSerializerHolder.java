/*
 * Returns RecommendationResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class PiSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return RecommendationResponseSerializer.INSTANCE;
    }
}
