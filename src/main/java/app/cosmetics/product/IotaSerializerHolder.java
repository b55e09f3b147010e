package app.cosmetics.product;

public final class IotaSerializerHolder {
    /**
     * Returns the shared IngredientGroupResponseSerializer instance, so every call yields one
     * object.
     */
    public final td0.a_2 serializer() {
        return IngredientGroupResponseSerializer.INSTANCE;
    }
}
