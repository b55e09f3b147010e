/*
 * Exposes serializer(), which returns the shared ProfileSerializer.INSTANCE on every call.
 */
package app.review.profile;

import kotlinx.serialization.KSerializer;


public final class ProfileSerializers {

    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
