package authorization.model;

import app.serialization3.Serializer;

public final class Companion2 {
    /**
     * Always returns the same EmailCreateTokenRequestSerializer instance.
     */
    public final Serializer serializer() {
        Serializer serializer = EmailCreateTokenRequestSerializer.INSTANCE;
        return serializer;
    }
}
