/*
 * Hands the raw resource id lose_premium to its superclass and is shared through INSTANCE. Any two
 * NotWinPremium objects are equal whatever id they hold, and they share a constant hash code.
 */
package app.lootbox;

import h7.u_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class NotWinPremium extends u_2 {
    public static final NotWinPremium INSTANCE = new NotWinPremium(R.raw.lose_premium);

    public NotWinPremium(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotWinPremium)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1336325368;
    }

    @Override
    public final String toString() {
        return "NotWinPremium";
    }
}
