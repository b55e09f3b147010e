/*
 * serializer() hands out the shared PostCommunityAddMessageRequestSerializer instance as a
 * KSerializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class HeaderSerializers {
    public final KSerializer serializer() {
        return PostCommunityAddMessageRequestSerializer.INSTANCE;
    }
}
