/*
 * Exposes serializer(), which returns the shared RatingSerializer.INSTANCE on every call.
 */
package app.review.profile;

import kotlinx.serialization.KSerializer;


public final class RatingSerializers {

    public final KSerializer serializer() {
        return RatingSerializer.INSTANCE;
    }
}
