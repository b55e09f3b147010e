/*
 * Exposes SubscriptionStatusSerializer.INSTANCE as a KSerializer, returning that same singleton on
 * every call.
 */
package app.serializers3;

import kotlinx.serialization.KSerializer;

public final class SerializerHostFour {
    public final KSerializer serializer() {
        SubscriptionStatusSerializer subscriptionStatusSerializer = SubscriptionStatusSerializer.INSTANCE;
        return subscriptionStatusSerializer;
    }
}
