/*
 * Returns PopularProductSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class BetaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return PopularProductSerializer.INSTANCE;
    }
}
