/*
 * Exposes serializer(), which returns the shared IngredientSerializer.INSTANCE on every call.
 */
package app.review.profile;

import kotlinx.serialization.KSerializer;


public final class IngredientSerializers {

    public final KSerializer serializer() {
        return IngredientSerializer.INSTANCE;
    }
}
