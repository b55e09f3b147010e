/*
 * Hands out the KSerializer that CurrentSubscriptionResponse.Companion.serializer() provides,
 * calling the companion each time.
 */
package app.serializers3;

import kotlinx.serialization.KSerializer;

public final class SerializerHostOne {
    public final KSerializer serializer() {
        KSerializer currentSubscriptionResponseSerializer = CurrentSubscriptionResponse.Companion.serializer();
        return currentSubscriptionResponseSerializer;
    }
}
