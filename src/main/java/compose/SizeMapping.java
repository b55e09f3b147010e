/*
 * Switch table over SizeVariant: case 1 goes into slot 0 and the other slots keep 0, even when the
 * guarded write fails.
 */
package compose;

import sizing.SizeVariant;

public abstract class SizeMapping {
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
