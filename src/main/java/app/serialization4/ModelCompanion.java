package app.serialization4;

import app.serialization3.Serializer;

public final class ModelCompanion {
    /**
     * Returns the shared BannerOptionDataSerializer singleton, so every call yields the same
     * instance.
     */
    public final Serializer serializer() {
        return BannerOptionDataSerializer.INSTANCE;
    }
}
