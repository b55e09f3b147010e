/*
 * Defines the enabled review-writing button state as one shared instance that shows the
 * write-review text with a large plus icon.
 */
package app.productreview;

import app.text2.TextResourceSource;
import app.text2.TextSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class AddReviewState extends ReviewButtonState {
    public static final AddReviewState addButton = new AddReviewState(new TextResourceSource(R.string.user_review_write_button), true, R.drawable.ic_plus_big);

    @Override
    public final boolean equals(Object obj) {
        // Any two AddReviewState objects are equal whatever their fields hold, so the constant
        // hashCode always agrees with equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddReviewState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 745164052;
    }

    @Override
    public final String toString() {
        return "Add";
    }

    public AddReviewState(TextSource text, boolean enabled, int iconRes) {
        super(text, enabled, iconRes);
    }
}
