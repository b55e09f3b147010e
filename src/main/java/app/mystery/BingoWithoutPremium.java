/*
 * MysteryProductButton for a bingo without premium. Its label is the bingo string for the case
 * without premium. Its event is an OpenLootBoxClick built from the same isWinPremium flag that the
 * object stores.
 */
package app.mystery;

import app.game.OpenLootBoxClick;

import app.text2.TextResourceSource;

import s4.e_2;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class BingoWithoutPremium extends MysteryProductButton {

    public final boolean    isWinPremium;

    public BingoWithoutPremium(boolean isWinPremium) {
        super(
                new TextResourceSource(R.string.mystery_product_bingo_not_premium_button),
                new OpenLootBoxClick(isWinPremium)
        );
        // The flag is also stored here because equals and hashCode compare only this flag, not the
        // label or event passed to super.
        this.isWinPremium = isWinPremium;
    }

    @Override
    public String toString() {
        return e_2.k("BingoWithoutPremium(isWinPremium=", ")", isWinPremium);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isWinPremium);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and other button types fail this test, so two instances are equal exactly when
        // their isWinPremium values match.
        if (!(other instanceof BingoWithoutPremium)) {
            return false;
        }
        BingoWithoutPremium that = (BingoWithoutPremium) other;
        return isWinPremium == that.isWinPremium;
    }
}
