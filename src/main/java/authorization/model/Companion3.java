package authorization.model;

import app.serialization3.Serializer;

public final class Companion3 {
    /**
     * Always returns the same EmailVerifyCodeRequestSerializer instance.
     */
    public final Serializer serializer() {
        Serializer serializer = EmailVerifyCodeRequestSerializer.INSTANCE;
        return serializer;
    }
}
