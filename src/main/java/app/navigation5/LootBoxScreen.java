/*
 * Value screen holding one flag. Two screens are equal only when isWinPremium matches, so at most
 * two distinct values exist.
 */
package app.navigation5;

import text.BooleanHashHelper;

public final class LootBoxScreen extends ValueScreen {
    public final boolean isWinPremium;

    public LootBoxScreen(boolean isWinPremium) {
        this.isWinPremium = isWinPremium;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LootBoxScreen)) return false;

        final LootBoxScreen other = (LootBoxScreen) o;
        return isWinPremium == other.isWinPremium;

    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the hash agrees with equals.
        return Boolean.hashCode(isWinPremium);
    }

    @Override
    public final String toString() {
        return BooleanHashHelper.concat("LootBoxScreen(isWinPremium=", ")", isWinPremium);
    }
}
