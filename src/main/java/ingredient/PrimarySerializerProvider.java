package ingredient;

import app.serialization3.Serializer;

public final class PrimarySerializerProvider {

    /**
     * Returns the shared IngredientResponseSerializer instance, never a new object.
     */
    public final Serializer serializer() {
        return IngredientResponseSerializer.INSTANCE;
    }
}
