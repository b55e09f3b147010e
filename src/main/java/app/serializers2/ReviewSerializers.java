package app.serializers2;

import kotlinx.serialization.KSerializer;

public final class ReviewSerializers {
    /**
     * Always returns the shared PeltaViaProfileUpdateRequestSerializer singleton.
     */
    public final KSerializer serializer() {
        return PeltaViaProfileUpdateRequest.Companion.serializer();
    }
}
