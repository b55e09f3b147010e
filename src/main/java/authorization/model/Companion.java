package authorization.model;

import app.serialization3.Serializer;

public final class Companion {
    /**
     * Always returns the same AnonymousCreateTokenRequestSerializer instance.
     */
    public final Serializer serializer() {
        Serializer serializer = AnonymousCreateTokenRequestSerializer.INSTANCE;
        return serializer;
    }
}
