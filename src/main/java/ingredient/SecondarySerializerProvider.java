package ingredient;

import app.serialization3.Serializer;

public final class SecondarySerializerProvider {

    /**
     * Returns the shared IngredientDetailsSerializer instance, never a new object.
     */
    public final Serializer serializer() {
        return IngredientDetailsSerializer.INSTANCE;
    }
}
