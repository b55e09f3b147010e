/*
 * Hands the raw resource id win_premium to its superclass and is shared through INSTANCE. Any two
 * WinPremium objects are equal whatever id they hold, and they share a constant hash code.
 */
package app.lootbox;

import h7.u_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class WinPremium extends u_2 {
    public static final WinPremium INSTANCE = new WinPremium(R.raw.win_premium);

    public WinPremium(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WinPremium)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -59942879;
    }

    @Override
    public final String toString() {
        return "WinPremium";
    }
}
