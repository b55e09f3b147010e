/*
 * Supplies IngredientDetailsSerializer.INSTANCE whenever serializer is called.
 */
package ingredient;

import td0.a_2;

public final class SecondarySerializerProvider {

    public final a_2 serializer() {
        return IngredientDetailsSerializer.INSTANCE;
    }
}
