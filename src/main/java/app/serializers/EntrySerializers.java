/*
 * serializer() hands out the shared GetCommunityMostPopularMessagesResponseSerializer instance as
 * a KSerializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class EntrySerializers {
    public final KSerializer serializer() {
        return GetCommunityMostPopularMessagesResponseSerializer.INSTANCE;
    }
}
