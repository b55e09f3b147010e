package app.text2;

/**
 * Holds an icon id and a label id; each avatar subclass fixes both.
 */
public abstract class AvatarBase {
    public final int iconResId;
    public final int labelResId;

    public AvatarBase(int iconResId, int labelResId) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    /** The avatar's image, as the composables read it. */
    public final int getDrawableRes() {
        return iconResId;
    }
}
