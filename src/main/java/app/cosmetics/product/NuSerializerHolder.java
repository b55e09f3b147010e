/*
 * Returns GetProductRequestResponseProductSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class NuSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return GetProductRequestResponseProductSerializer.INSTANCE;
    }
}
