/*
 * Returns ProductImageWithThumbnailSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class ThetaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ProductImageWithThumbnailSerializer.INSTANCE;
    }
}
