package app.avatar;

import avatar.AvatarSize;

public abstract class SizeSwitchMapB {
    /**
     * Has one slot per AvatarSize; only index 0 is set, to 1, and the remaining slots stay 0.
     */
    public static final int[] $SwitchMap$app$sizing$AvatarSize;

    // Maps enum constants to switch case indices; missing constants are skipped.
    static {
        int[] is = new int[AvatarSize.values().length];
        try {
            AvatarSize size = AvatarSize.SMALL;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sizing$AvatarSize = is;
    }
}
