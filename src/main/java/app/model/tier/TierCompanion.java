/*
 * Returns the shared CreateProductRequestSerializer instance, typed as td0.a_2, for callers.
 */
package app.model.tier;

public final class TierCompanion {
    public final td0.a_2 serializer() {
        return CreateProductRequestSerializer.INSTANCE;
    }
}
