/*
 * A GameEvent that holds one flag, isWinPremium. equals, hashCode and toString all read only that
 * flag, so same-valued instances are equal and hash alike.
 */
package app.game;

import strings.BooleanHashHelper;

public final class ShowQuitDialog extends GameEvent {
    public final boolean isWinPremium;

    public ShowQuitDialog(boolean isWinPremium) {
        this.isWinPremium = isWinPremium;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or a different event type returns false here.
        if (!(obj instanceof ShowQuitDialog)) {
            return false;
        }
        return this.isWinPremium == ((ShowQuitDialog) obj).isWinPremium;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isWinPremium);
    }

    public final String toString() {
        return BooleanHashHelper.concat("ShowQuitDialog(isWinPremium=", ")", this.isWinPremium);
    }
}
