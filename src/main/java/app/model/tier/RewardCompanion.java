/*
 * Returns the shared CreateProductResponseSerializer instance, typed as td0.a_2, for callers.
 */
package app.model.tier;

public final class RewardCompanion {
    public final td0.a_2 serializer() {
        return CreateProductResponseSerializer.INSTANCE;
    }
}
