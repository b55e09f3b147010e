/*
 * Gives callers PayloadSerializer4's shared INSTANCE through a serializer() method.
 */
package app.review4;

import td0.a_2;

public final class SerializerHolder4 {
    public final a_2 serializer() {
        return PayloadSerializer4.INSTANCE;
    }
}
