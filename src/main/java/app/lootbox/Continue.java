/*
 * A button action labelled by the lootbox no-win button string resource and shared through
 * INSTANCE. Every Continue equals every other whatever the constructor argument, and all return
 * one fixed hash code to stay consistent with that equality.
 */
package app.lootbox;

import buttons.ButtonAction;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class Continue extends ButtonAction {
    public static final Continue INSTANCE = new Continue(new TextResourceSource(R.string.mystery_product_lootbox_no_win_button));

    public Continue(Object o) {
        super(o);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Continue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1078304075;
    }

    @Override
    public final String toString() {
        return "Continue";
    }
}
