/*
 * SizeVariant switch table in which only slot 0 is set, to case 1. A NoSuchFieldError is
 * swallowed, so the field is always assigned.
 */
package compose;

import sizing.SizeVariant;

public abstract class SmallSizeMapping {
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
