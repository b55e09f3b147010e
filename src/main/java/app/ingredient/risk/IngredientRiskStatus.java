/*
 * Immutable base for the risk status singletons, holding a label resource id, a long level and a
 * boolean flag.
 */
package app.ingredient.risk;

public abstract class IngredientRiskStatus {
    public final int labelResId;
    public final long levelId;
    public final boolean isRisky;

    public IngredientRiskStatus(int i, long j, boolean z) {
        this.labelResId = i;
        this.levelId = j;
        this.isRisky = z;
    }
}
