package app.serial3;

import app.serialization3.Serializer;

public final class ItemSerializerHolder {

    /**
     * Always returns the one shared ImageRecognitionProductResponseSerializer instance.
     */
    public final Serializer serializer() {
        return ImageRecognitionProductResponseSerializer.INSTANCE;
    }
}
