package app.serial3;

import app.serialization3.Serializer;

public final class ItemSerializerProvider {

    /**
     * Always returns the one shared ImageRecognitionResponseSerializer instance.
     */
    public final Serializer serializer() {
        return ImageRecognitionResponseSerializer.INSTANCE;
    }
}
