/*
 * Returns ItemResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class ZetaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ItemResponseSerializer.INSTANCE;
    }
}
