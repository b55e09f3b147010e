package app.uvindex.model;

import app.serialization3.Serializer;

public final class Companion {
    /**
     * Always returns the same GetUvIndexResponseSerializer instance.
     */
    public final Serializer serializer() {
        GetUvIndexResponseSerializer getUvIndexResponseSerializer = GetUvIndexResponseSerializer.INSTANCE;
        return getUvIndexResponseSerializer;
    }
}
