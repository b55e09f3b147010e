package app.serializers;

import app.serialization3.Serializer;

public final class EntrySerializers {
    /**
     * Each call hands back one shared serializer instance; none is allocated.
     */
    public final Serializer serializer() {
        return GetCommunityMostPopularMessagesResponseSerializer.INSTANCE;
    }
}
