/*
 * Returns the shared ImageRecognitionProductResponseSerializer singleton from serializer on each
 * call.
 */
package app.serial3;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerHolder {

    public final KSerializer serializer() {
        return ImageRecognitionProductResponseSerializer.INSTANCE;
    }
}
