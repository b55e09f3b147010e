/*
 * Exposes serializer(), which returns the shared ScanSerializer.INSTANCE on every call.
 */
package app.review.profile;

import kotlinx.serialization.KSerializer;


public final class ScanSerializers {

    public final KSerializer serializer() {
        return ScanSerializer.INSTANCE;
    }
}
