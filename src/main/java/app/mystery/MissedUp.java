/*
 * Singleton MysteryProductButton that holds the missed-up button string and
 * ControlEventDefaults.defaultEvent. Equality and the constant hash depend only on the type.
 */
package app.mystery;

import app.game.ControlEvent;
import app.game.ControlEventDefaults;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class MissedUp extends MysteryProductButton {

    public static final MissedUp INSTANCE;

    public MissedUp(TextResourceSource label, ControlEvent icon) {
        super(label, icon);
    }

    @Override
    public String toString() {
        return "MissedUp";
    }

    @Override
    public int hashCode() {
        // Any fixed value works here, because every MissedUp instance is equal to every other.
        return 962431487;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MissedUp;
    }

    static {
        // Built once at class load. A second instance made through the public constructor would
        // still equal this one.
        MissedUp instance = new MissedUp(
                new TextResourceSource(R.string.mystery_product_missed_up_button),
                ControlEventDefaults.defaultEvent
        );
        INSTANCE = instance;
    }
}
