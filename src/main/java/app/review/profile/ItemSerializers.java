/*
 * Exposes serializer(), which returns the shared ItemSerializer.INSTANCE on every call.
 */
package app.review.profile;

import kotlinx.serialization.KSerializer;


public final class ItemSerializers {

    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
