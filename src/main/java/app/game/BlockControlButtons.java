/*
 * An immutable control event that carries one flag, isBlocked. Equality, hashing and the text form
 * all depend only on that flag, so two instances with the same value compare equal and hash alike.
 */
package app.game;

import strings.BooleanHashHelper;

public final class BlockControlButtons implements ControlEvent {
    public final boolean isBlocked;

    public BlockControlButtons(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and every other event type fail the instanceof check, so they are never equal.
        if (!(obj instanceof BlockControlButtons)) {
            return false;
        }
        return this.isBlocked == ((BlockControlButtons) obj).isBlocked;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isBlocked);
    }

    public final String toString() {
        return BooleanHashHelper.concat("BlockControlButtons(isBlocked=", ")", this.isBlocked);
    }
}
