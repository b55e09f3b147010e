/*
 * Returns ProductCategoryResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class EtaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ProductCategoryResponseSerializer.INSTANCE;
    }
}
