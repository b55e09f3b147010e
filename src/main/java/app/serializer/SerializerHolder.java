package app.serializer;

import app.serialization3.Serializer;

public final class SerializerHolder {
    /**
     * Always returns the shared BrandResponseSerializer.INSTANCE; no new serializer per call.
     */
    public final Serializer serializer() {
        return BrandResponseSerializer.INSTANCE;
    }
}
