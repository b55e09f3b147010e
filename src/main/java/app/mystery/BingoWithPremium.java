/*
 * Singleton MysteryProductButton that holds the bingo button string and
 * ControlEventDefaults.defaultEvent. Its equality and hashing ignore that label and event and look
 * only at the type.
 */
package app.mystery;

import app.game.ControlEvent;
import app.game.ControlEventDefaults;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class BingoWithPremium extends MysteryProductButton {

    public static final BingoWithPremium INSTANCE;

    public BingoWithPremium(TextResourceSource label, ControlEvent icon) {
        super(label, icon);
    }

    @Override
    public String toString() {
        return "BingoWithPremium";
    }

    @Override
    public int hashCode() {
        // The hash is a constant because every instance of this type is equal to every other.
        return 990570859;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BingoWithPremium;
    }

    static {
        // The static block builds INSTANCE once. The constructor is still public, so any other
        // instance would compare equal to it.
        BingoWithPremium instance = new BingoWithPremium(
                new TextResourceSource(
                        R.string.mystery_product_bingo_button
                ),
                ControlEventDefaults.defaultEvent
        );
        INSTANCE = instance;
    }
}
