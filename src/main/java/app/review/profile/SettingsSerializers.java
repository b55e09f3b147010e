package app.review.profile;

import app.serialization3.KSerializer;

public final class SettingsSerializers {

    /**
     * This always returns the one shared SettingsSerializer instance.
     */
    public final KSerializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
