/*
 * Returns, on each call, the KSerializer provided by RefreshAccessTokenRequest's companion.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializers {
    public final KSerializer serializer() {
        return RefreshAccessTokenRequest.Companion.serializer();
    }
}
