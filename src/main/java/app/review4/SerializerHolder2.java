/*
 * Gives callers PayloadSerializer2's shared INSTANCE through a serializer() method.
 */
package app.review4;

import td0.a_2;

public final class SerializerHolder2 {
    public final a_2 serializer() {
        return PayloadSerializer2.INSTANCE;
    }
}
