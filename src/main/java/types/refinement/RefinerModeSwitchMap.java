/*
 * At class load, builds an int table sized to the number of RefinerMode constants and sets entries
 * 1 and 2 to 1 and 2.
 */
package types.refinement;

public abstract class RefinerModeSwitchMap {
    public static final int[] $SwitchMap$types$refinement$RefinerMode;

    static {
        // Entry 0 is never assigned and stays 0, and missing-constant errors are swallowed.
        int[] values = new int[RefinerMode.values().length];
        try {
            RefinerMode mode = RefinerMode.FORCE_FLEXIBILITY;
            values[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RefinerMode mode = RefinerMode.FORCE_FLEXIBILITY;
            values[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$types$refinement$RefinerMode = values;
    }
}
