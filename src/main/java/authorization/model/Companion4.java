/*
 * serializer() returns the shared GoogleCreateTokenRequestSerializer.INSTANCE for this request
 * type.
 */
package authorization.model;

import kotlinx.serialization.KSerializer;

public final class Companion4 {
    public final KSerializer serializer() {
        KSerializer serializer = GoogleCreateTokenRequestSerializer.INSTANCE;
        return serializer;
    }
}
