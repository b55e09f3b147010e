package app.belrevel;

public abstract class SizeMapHolderA {
    public static final int[] sizeMap;

    static {
        // One slot per enum constant. Only index 0 is set, to 1, and every other slot stays 0.
        int[] map = new int[avatar.AvatarSize.values().length];
        try {
            avatar.AvatarSize small = avatar.AvatarSize.SMALL;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // The constant is missing at runtime; it stays unmapped.
        }
        sizeMap = map;
    }
}
