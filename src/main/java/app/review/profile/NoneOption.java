package app.review.profile;

import app.notifications.DefaultValueProvider;

import s90.Lazy;
import s90.LazyKt;
import s90.LazyThreadSafetyMode;

import app.serialization3.KSerializer;
import app.serialization3.Serializable;

@Serializable
public final class NoneOption extends SealedOption {
    public static final NoneOption INSTANCE = new NoneOption();
    /**
     * PUBLICATION mode may run the provider more than once under contention, but only the first
     * value is kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider(22));

    /**
     * Any NoneOption equals any other, so code must not rely on instance identity.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoneOption);
    }

    /**
     * The constant hash agrees with the type-only equality above.
     */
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
