/*
 * A GameEvent, not a ControlEvent, that carries one flag, isWinPremium. Equality, hashing and the
 * text form use only that flag, so instances with the same value are interchangeable as keys.
 */
package app.game;

import strings.BooleanHashHelper;

public final class OpenMysteryLootBoxScreen extends GameEvent {
    public final boolean isWinPremium;

    public OpenMysteryLootBoxScreen(boolean isWinPremium) {
        this.isWinPremium = isWinPremium;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null fails instanceof, so equals returns false for it and for any other event class.
        if (!(obj instanceof OpenMysteryLootBoxScreen)) {
            return false;
        }
        return this.isWinPremium == ((OpenMysteryLootBoxScreen) obj).isWinPremium;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isWinPremium);
    }

    public final String toString() {
        return BooleanHashHelper.concat("OpenMysteryLootBoxScreen(isWinPremium=", ")", this.isWinPremium);
    }
}
