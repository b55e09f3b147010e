/*
 * Returns ProductIngredientsResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class KappaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ProductIngredientsResponseSerializer.INSTANCE;
    }
}
