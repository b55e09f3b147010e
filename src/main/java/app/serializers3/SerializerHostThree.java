/*
 * Exposes SubscriptionProviderSerializer.INSTANCE as a KSerializer, returning that same singleton
 * on every call.
 */
package app.serializers3;

import kotlinx.serialization.KSerializer;

public final class SerializerHostThree {
    public final KSerializer serializer() {
        SubscriptionProviderSerializer subscriptionProviderSerializer = SubscriptionProviderSerializer.INSTANCE;
        return subscriptionProviderSerializer;
    }
}
