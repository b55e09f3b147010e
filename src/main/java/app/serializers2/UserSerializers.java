package app.serializers2;

import app.serialization3.KSerializer;

public final class UserSerializers {
    /**
     * Always returns the shared PeltaViaProfileUpdateResponseSerializer singleton.
     */
    public final KSerializer serializer() {
        return PeltaViaProfileUpdateResponseSerializer.INSTANCE;
    }
}
