package app.avatar;

import avatar.AvatarSize;

public abstract class SizeSwitchMapD {
    /**
     * Has one slot per AvatarSize; only index 0 gets 1, and all other slots remain 0.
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
