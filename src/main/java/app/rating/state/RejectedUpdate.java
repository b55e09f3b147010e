/*
 * Rating update for a rejected product, whose title, description and button texts come from
 * Android string resources. One static instance is shared. Equality depends only on type, and the
 * hash code and string form are constants.
 */
package app.rating.state;

import app.text2.TextResourceSource;
import app.text2.TextSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class RejectedUpdate extends RatingUpdateContent {

    /**
     * Each text is a resource reference, resolved to a string only when a TextSource is read.
     */
    public static final RejectedUpdate instance = new RejectedUpdate(new TextResourceSource(R.string.product_rejected_rating_update_title), new TextResourceSource(R.string.product_rejected_rating_update_description), new TextResourceSource(R.string.product_rejected_rating_update_button));

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any RejectedUpdate, even one built with different texts.
        if (!(obj instanceof RejectedUpdate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A constant hash keeps hashCode consistent with the type-only equals.
        return 41799435;
    }

    public final String toString() {
        return "Rejected";
    }

    public RejectedUpdate(TextSource title, TextSource description, TextSource button) {
        super(title, description, button);
    }
}
