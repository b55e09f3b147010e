package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class ProductSerializers {
    /**
     * Always returns the shared PeltaViaProfileResponseSerializer singleton.
     */
    public final KSerializer serializer() {
        return PeltaViaProfileResponseSerializer.INSTANCE;
    }
}
