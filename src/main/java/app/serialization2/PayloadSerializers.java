package app.serialization2;

import app.serialization3.Serializer;

public final class PayloadSerializers {
    /**
     * Always returns the same shared serializer instance; nothing is created per call.
     */
    public final Serializer serializer() {
        return RefreshAccessTokenRequestSerializer.INSTANCE;
    }
}
