/*
 * Returns the companion serializer of BraraNexResponse, wrapped through a_2.of, on each call.
 */
package app.certifications;

import td0.a_2;

public final class SecondSerializerProvider {
    public final a_2 serializer() {
        return a_2.of(BraraNexResponse.Companion.serializer());
    }
}
