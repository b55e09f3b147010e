/*
 * Placeholder avatar with neither image nor label. Both ids are -1, so getDrawableRes returns -1
 * rather than a drawable id.
 */
package app.text2;

public final class IdleAvatar extends AvatarBase {
    public static final IdleAvatar INSTANCE = new IdleAvatar(-1, -1);

    public IdleAvatar(int iconResId, int labelResId) {
        super(iconResId, labelResId);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof IdleAvatar);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed hash, consistent with equals treating all instances as one.
        return -779197681;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Idle";
    }
}
