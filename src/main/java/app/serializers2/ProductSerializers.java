package app.serializers2;

import app.serialization3.KSerializer;

public final class ProductSerializers {
    /**
     * Always returns the shared PeltaViaProfileResponseSerializer singleton.
     */
    public final KSerializer serializer() {
        return PeltaViaProfileResponseSerializer.INSTANCE;
    }
}
