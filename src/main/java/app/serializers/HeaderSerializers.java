package app.serializers;

import app.serialization3.Serializer;

public final class HeaderSerializers {
    /**
     * Always returns the same singleton, so callers may cache or compare it.
     */
    public final Serializer serializer() {
        return PostCommunityAddMessageRequestSerializer.INSTANCE;
    }
}
