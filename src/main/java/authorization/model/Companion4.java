package authorization.model;

import app.serialization3.Serializer;

public final class Companion4 {
    /**
     * Always returns the same GoogleCreateTokenRequestSerializer instance.
     */
    public final Serializer serializer() {
        Serializer serializer = GoogleCreateTokenRequestSerializer.INSTANCE;
        return serializer;
    }
}
