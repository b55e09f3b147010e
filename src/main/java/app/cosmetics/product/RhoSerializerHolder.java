/*
 * Returns GetProductSkinMatchResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class RhoSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return GetProductSkinMatchResponseSerializer.INSTANCE;
    }
}
