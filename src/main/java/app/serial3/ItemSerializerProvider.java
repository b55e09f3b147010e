/*
 * Returns the shared ImageRecognitionResponseSerializer singleton from serializer on each call.
 */
package app.serial3;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider {

    public final KSerializer serializer() {
        return ImageRecognitionResponseSerializer.INSTANCE;
    }
}
