/*
 * Returns the shared DynamicSignatureSerializer instance, typed as td0.a_2, for callers.
 */
package app.model.profile;

public final class ProfileCompanion {
    public final td0.a_2 serializer() {
        return DynamicSignatureSerializer.INSTANCE;
    }
}
