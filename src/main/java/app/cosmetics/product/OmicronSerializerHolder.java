/*
 * Returns GetProductResponseSerializer.INSTANCE from serializer(), typed as td0.a_2 rather than
 * KSerializer.
 */
package app.cosmetics.product;

public final class OmicronSerializerHolder {
    public final td0.a_2 serializer() {
        return GetProductResponseSerializer.INSTANCE;
    }
}
