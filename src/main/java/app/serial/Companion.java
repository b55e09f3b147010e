package app.serial;

import app.serialization3.Serializer;

public final class Companion {

    /**
     * Returns GetCommunityQuestionsResponseSerializer.INSTANCE on every call and builds nothing.
     */
    public final Serializer serializer() {
        return GetCommunityQuestionsResponseSerializer.INSTANCE;
    }
}
