/*
 * A button action labelled by the lootbox win button string resource and shared through INSTANCE.
 * Every ClaimGift equals every other whatever the constructor argument, and all return one fixed
 * hash code to stay consistent with that equality.
 */
package app.lootbox;

import buttons.ButtonAction;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class ClaimGift extends ButtonAction {
    public static final ClaimGift INSTANCE = new ClaimGift(new TextResourceSource(R.string.mystery_product_lootbox_win_button));

    public ClaimGift(Object o) {
        super(o);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClaimGift)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1033802558;
    }

    @Override
    public final String toString() {
        return "ClaimGift";
    }
}
