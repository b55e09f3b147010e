/*
 * Returns the KSerializer obtained from RegisterOrderRequest.Companion.serializer(), calling the
 * companion each time.
 */
package app.serializers3;

import kotlinx.serialization.KSerializer;

public final class SerializerHostTwo {
    public final KSerializer serializer() {
        KSerializer registerOrderRequestSerializer = RegisterOrderRequest.Companion.serializer();
        return registerOrderRequestSerializer;
    }
}
