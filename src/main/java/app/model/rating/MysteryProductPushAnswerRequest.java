/*
 * Serializable request body that carries one integer product rating. Equality and hash use only
 * the rating, and toString builds its text through TextBuilder.wrap. The static Companion exposes
 * the serializer, and a second constructor lets decoding supply the field together with a presence
 * mask.
 */
package app.model.rating;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import text.TextBuilder;

@Serializable
public final class MysteryProductPushAnswerRequest {
    public static final Companion2 Companion = new Companion2();
    public final int productRating;

    public MysteryProductPushAnswerRequest(int productRating) {
        this.productRating = productRating;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof MysteryProductPushAnswerRequest) && this.productRating == ((MysteryProductPushAnswerRequest) obj).productRating);
    }

    public int hashCode() {
        return Integer.hashCode(this.productRating);
    }

    public String toString() {
        return TextBuilder.wrap(this.productRating, "MysteryProductPushAnswerRequest(productRating=", ")");
    }

    // Deserialization constructor: bit 0 of seenMask marks productRating as present.
    public MysteryProductPushAnswerRequest(int seenMask, int productRating) {
        // Only bit 0 is tested. A mask of 1 or 3 accepts the rating, while 0 or 2 means
        // productRating never arrived in the input.
        if (1 == (seenMask & 1)) {
            this.productRating = productRating;
        } else {
            // Reports productRating as a required missing field, using the serializer's descriptor
            // to name it and passing the mask along with the expected bit 1.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, MysteryProductPushAnswerRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
