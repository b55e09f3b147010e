/*
 * Returns the singleton serializer that encodes and decodes MysteryProductPushAnswerRequest with
 * kotlinx.serialization.
 */
package app.model.rating;

import kotlinx.serialization.KSerializer;

public final class Companion2 {

    public final KSerializer<MysteryProductPushAnswerRequest> serializer() {
        return MysteryProductPushAnswerRequestSerializer.INSTANCE;
    }
}
