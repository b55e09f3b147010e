/*
 * serializer() returns the shared EmailCreateTokenRequestSerializer.INSTANCE for this request
 * type.
 */
package authorization.model;

import kotlinx.serialization.KSerializer;

public final class Companion2 {
    public final KSerializer serializer() {
        KSerializer serializer = EmailCreateTokenRequestSerializer.INSTANCE;
        return serializer;
    }
}
