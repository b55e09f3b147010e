/*
 * Returns the singleton MysteryProductPushAnswerResponseSerializer as this type's
 * kotlinx.serialization entry point.
 */
package app.model.rating;

import kotlinx.serialization.KSerializer;

public final class Companion3 {

    public final KSerializer serializer() {
        return MysteryProductPushAnswerResponseSerializer.INSTANCE;
    }
}
