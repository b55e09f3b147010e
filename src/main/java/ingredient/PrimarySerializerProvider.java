/*
 * Supplies IngredientResponseSerializer.INSTANCE whenever serializer is called.
 */
package ingredient;

import td0.a_2;

public final class PrimarySerializerProvider {

    public final a_2 serializer() {
        return IngredientResponseSerializer.INSTANCE;
    }
}
