package app.serializers3;

import kotlinx.serialization.KSerializer;

public final class SerializerHostOne {
    public final KSerializer serializer() {
        // Returns the static shared serializer instead of building one per call.
        CurrentSubscriptionResponseSerializer currentSubscriptionResponseSerializer = CurrentSubscriptionResponseSerializer.instance;
        return currentSubscriptionResponseSerializer;
    }
}
