/*
 * Returns IngredientGroupResponseSerializer.INSTANCE from serializer() as a KSerializer.
 */
package app.cosmetics.product;

public final class IotaSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return IngredientGroupResponseSerializer.INSTANCE;
    }
}
