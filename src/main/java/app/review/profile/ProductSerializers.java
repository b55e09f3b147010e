/*
 * Serves as SealedOption.Companion, returning UserReviewProfileSerializer.INSTANCE from
 * serializer().
 */
package app.review.profile;

import kotlinx.serialization.KSerializer;

public final class ProductSerializers {

    public final KSerializer serializer() {
        return UserReviewProfileSerializer.INSTANCE;
    }
}
