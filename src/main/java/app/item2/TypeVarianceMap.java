/*
 * At class load, builds an int table with one entry per Variance constant and fills entries 0, 1
 * and 2 with 1, 2 and 3.
 */
package app.item2;

public abstract class TypeVarianceMap {
    public static final int[] $SwitchMap$app$item2$Variance;

    static {
        int[] values = new int[Variance.values().length];
        // Each NoSuchFieldError catch lets loading finish if the referenced constant is absent,
        // and leaves that entry at 0.
        try {
            Variance variance = Variance.INVARIANT;
            values[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            values[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            values[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$item2$Variance = values;
    }
}
