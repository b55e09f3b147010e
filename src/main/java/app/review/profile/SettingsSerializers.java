/*
 * Exposes serializer(), which returns the shared SettingsSerializer.INSTANCE on every call.
 */
package app.review.profile;

import kotlinx.serialization.KSerializer;


public final class SettingsSerializers {

    public final KSerializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
