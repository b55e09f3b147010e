package app.review.profile;

import app.serialization3.KSerializer;

public final class ScanSerializers {

    /**
     * This always returns the one shared ScanSerializer instance.
     */
    public final KSerializer serializer() {
        return ScanSerializer.INSTANCE;
    }
}
