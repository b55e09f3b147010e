package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class UserSerializers {
    /**
     * Always returns the shared PeltaViaProfileUpdateResponseSerializer singleton.
     */
    public final KSerializer serializer() {
        return PeltaViaProfileUpdateResponseSerializer.INSTANCE;
    }
}
