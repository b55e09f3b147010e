package app.review.profile;

import app.serialization3.KSerializer;

public final class ProfileSerializers {

    /**
     * This always returns the one shared ProfileSerializer instance.
     */
    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
