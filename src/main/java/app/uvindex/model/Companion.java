/*
 * serializer() returns the serializer from GetUvIndexResponse's companion on every call.
 */
package app.uvindex.model;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        KSerializer getUvIndexResponseSerializer = GetUvIndexResponse.Companion.serializer();
        return getUvIndexResponseSerializer;
    }
}
