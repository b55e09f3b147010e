/*
 * Lookup table for switching on SizeVariant. Slot 0 holds case 1 and every other slot stays 0, and
 * the NoSuchFieldError guard still leaves the table assigned.
 */
package compose;

import sizing.SizeVariant;

public abstract class CompactSizeMapping {
    public static final int[] $SwitchMap$sizing$SizeVariant;

    static {
        int[] map = new int[SizeVariant.values().length];
        try {
            SizeVariant sizeVariant = SizeVariant.SMALL;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$sizing$SizeVariant = map;
    }
}
