/*
 * Immutable value object for an avatar: its resource id, a starting and a target x position, and a
 * delay. Equality, hashing and text output are all built from those four ints.
 */
package app.avatar;

import app.editor.commands.LayoutUtils;

import app.text.IntFieldFormatter;

public final class MysteryAvatarUi {
    public final int avatarResId;
    public final int initialXCoordinates;
    public final int targetXCoordinates;
    public final int delay;

    /**
     * The arguments come target first, then initial, which is not the order the fields are
     * declared in. So new MysteryAvatarUi(id, 40, 0, 100) starts at x 0 and moves to x 40.
     */
    public MysteryAvatarUi(int avatarResId, int targetXCoordinates, int initialXCoordinates, int delay) {
        this.avatarResId = avatarResId;
        this.targetXCoordinates = targetXCoordinates;
        this.initialXCoordinates = initialXCoordinates;
        this.delay = delay;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MysteryAvatarUi)) {
            return false;
        }

        MysteryAvatarUi other = (MysteryAvatarUi) obj;
        if (this.avatarResId != other.avatarResId) {
            return false;
        }
        if (this.targetXCoordinates != other.targetXCoordinates) {
            return false;
        }
        if (this.initialXCoordinates != other.initialXCoordinates) {
            return false;
        }
        return this.delay == other.delay;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.avatarResId);
        // The running hash is multiplied by 31 before it is passed to hashInt, then
        // initialXCoordinates is folded in and the hash of delay is added. Every field that equals
        // compares therefore feeds the result.
        result = LayoutUtils.hashInt(targetXCoordinates, result * 31, 31);
        result = LayoutUtils.hashInt(initialXCoordinates, result, 31);
        return Integer.hashCode(this.delay) + result;
    }

    public final String toString() {
        return IntFieldFormatter.buildPrefix(avatarResId, targetXCoordinates, "MysteryAvatarUi(avatarResId=", ", targetXCoordinates=", ", initialXCoordinates=")
                + initialXCoordinates + ", delay=" + this.delay + ")";
    }
}
