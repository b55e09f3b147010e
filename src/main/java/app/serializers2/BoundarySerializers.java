package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class BoundarySerializers {
    /**
     * Always returns the shared PeltaViaFullProfileResponseSerializer singleton.
     */
    public final KSerializer serializer() {
        return PeltaViaFullProfileResponse.Companion.serializer();
    }
}
