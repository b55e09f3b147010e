/*
 * Stateless holder returning the serializer from BrandResponse's companion.
 */
package app.serializer;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return BrandResponse.Companion.serializer();
    }
}
