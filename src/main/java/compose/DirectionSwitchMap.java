/*
 * Lookup table for switching on Alignment, with one slot per constant. Slots 0, 3, 1 and 2 receive
 * cases 1 to 4 in that order, and each write has its own NoSuchFieldError guard so one failure
 * does not skip the rest.
 */
package compose;

import app.presenter.Alignment;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$app$presenter$Alignment;

    static {
        int[] map = new int[Alignment.values().length];
        try {
            Alignment alignment = Alignment.Left;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Alignment alignment = Alignment.Left;
            map[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Alignment alignment = Alignment.Left;
            map[1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Alignment alignment = Alignment.Left;
            map[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // Any slot that no write reached keeps 0, which no case number uses.
        $SwitchMap$app$presenter$Alignment = map;
    }
}
