/*
 * Returns ProductManualSearchResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class MuSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ProductManualSearchResponseSerializer.INSTANCE;
    }
}
