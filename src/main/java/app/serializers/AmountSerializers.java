/*
 * serializer() hands out the shared CommunityPopularMessageStatusSerializer instance as a
 * KSerializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class AmountSerializers {
    public final KSerializer serializer() {
        return CommunityPopularMessageStatusSerializer.INSTANCE;
    }
}
