/*
 * serializer() returns the shared AnonymousCreateTokenRequestSerializer.INSTANCE for this request
 * type.
 */
package authorization.model;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        KSerializer serializer = AnonymousCreateTokenRequestSerializer.INSTANCE;
        return serializer;
    }
}
