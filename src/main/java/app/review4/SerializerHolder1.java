/*
 * Gives callers PayloadSerializer1's shared INSTANCE through a serializer() method.
 */
package app.review4;

import td0.a_2;

public final class SerializerHolder1 {
    public final a_2 serializer() {
        return PayloadSerializer1.INSTANCE;
    }
}
