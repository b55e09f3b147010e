package app.serializers;

import app.serialization3.Serializer;

public final class AmountSerializers {
    /**
     * Returns the same shared instance on every call; nothing is created here.
     */
    public final Serializer serializer() {
        return CommunityPopularMessageStatusSerializer.INSTANCE;
    }
}
