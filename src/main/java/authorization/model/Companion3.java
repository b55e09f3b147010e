/*
 * serializer() returns the shared EmailVerifyCodeRequestSerializer.INSTANCE for this request type.
 */
package authorization.model;

import kotlinx.serialization.KSerializer;

public final class Companion3 {
    public final KSerializer serializer() {
        KSerializer serializer = EmailVerifyCodeRequestSerializer.INSTANCE;
        return serializer;
    }
}
