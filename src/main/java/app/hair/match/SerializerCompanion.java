package app.hair.match;

import app.serialization3.Serializer;

public final class SerializerCompanion {
    /**
     * Always returns the same ProductRenraTorRecommendationEntitySerializer singleton instance.
     */
    public final Serializer serializer() {
        return ProductRenraTorRecommendationEntitySerializer.INSTANCE;
    }
}
