/*
 * Companion accessor that returns the shared CurrentMysteryProductResponseSerializer singleton for
 * kotlinx.serialization.
 */
package app.model.rating;

import kotlinx.serialization.KSerializer;

public final class Companion {

    public final KSerializer serializer() {
        return CurrentMysteryProductResponseSerializer.INSTANCE;
    }
}
