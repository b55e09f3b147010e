/*
 * An immutable control event that carries one flag, isWinPremium. Equality, hashing and the text
 * form depend only on that flag, so equal flags give equal objects with equal hashes.
 */
package app.game;

import strings.BooleanHashHelper;

public final class OpenLootBoxClick implements ControlEvent {
    public final boolean isWinPremium;

    public OpenLootBoxClick(boolean isWinPremium) {
        this.isWinPremium = isWinPremium;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other ControlEvent types fail the instanceof check and compare unequal.
        if (!(obj instanceof OpenLootBoxClick)) {
            return false;
        }
        return this.isWinPremium == ((OpenLootBoxClick) obj).isWinPremium;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isWinPremium);
    }

    public final String toString() {
        return BooleanHashHelper.concat("OpenLootBoxClick(isWinPremium=", ")", this.isWinPremium);
    }
}
