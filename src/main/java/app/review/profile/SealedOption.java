/*
 * Abstract base serialized with UserReviewProfileSerializer, whose instance Companion.serializer()
 * returns.
 */
package app.review.profile;

import app.serialization3.Serializable;

@Serializable(with = UserReviewProfileSerializer.class)
public abstract class SealedOption {
    public static final ProductSerializers Companion = new ProductSerializers();
}
