/*
 * Singleton error statement for a subscription update, with title, description and button texts
 * taken from the subscription update string resources.
 */
package app.ui.error;

import app.statement.SharedStatement;
import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SubscriptionInUpdateError extends SharedStatement {

    public static final SubscriptionInUpdateError instance = new SubscriptionInUpdateError(
            new TextResourceSource(R.string.error_dialog_subscription_update_title),
            new TextResourceSource(R.string.error_dialog_subscription_update_description),
            new TextResourceSource(R.string.error_dialog_subscription_update_button));

    @Override
    public String toString() {
        return "SubscriptionInUpdate";
    }

    @Override
    public int hashCode() {
        return 1290042848;
    }

    /**
     * Only the class is compared, so any SubscriptionInUpdateError matches instance regardless of
     * its texts, in line with the constant hash code.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionInUpdateError)) return false;
        return true;
    }

    /**
     * Forwards the three texts to SharedStatement, although equality ignores which texts were
     * given.
     */
    public SubscriptionInUpdateError(TextResourceSource title, TextResourceSource description,
            TextResourceSource button) {
        super(title, description, button);
    }
}
