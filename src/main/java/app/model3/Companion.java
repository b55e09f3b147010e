/*
 * Returns the shared TranslatorRequestSerializer instance as the serializer for this model.
 */
package app.model3;

public final class Companion {

    public final td0.a_2 serializer() {
        return TranslatorRequestSerializer.instance;
    }
}
