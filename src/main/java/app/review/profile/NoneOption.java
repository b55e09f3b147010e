/*
 * Singleton option of SealedOption that compares equal by type, has a fixed hash and prints as
 * None. Its serializer is an ObjectSerializer bound to INSTANCE, created lazily on the first
 * serializer() call.
 */
package app.review.profile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.KSerializer;
import app.serialization3.Serializable;

@Serializable
public final class NoneOption extends SealedOption {
    public static final NoneOption INSTANCE = new NoneOption();
    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but all callers then
     * see the single published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.cyridex.cosmetics.core.network.model.review.profile.UserReviewProfileResponse.None", INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoneOption);
    }

    @Override
    public final int hashCode() {
        return -67788878;
    }

    @Override
    public final String toString() {
        return "None";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
