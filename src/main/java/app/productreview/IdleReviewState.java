/*
 * Defines the idle review-button state as one shared instance: disabled, with empty text and the
 * large plus icon.
 */
package app.productreview;

import app.text2.FromString;
import app.text2.TextSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class IdleReviewState extends ReviewButtonState {
    public static final IdleReviewState idleState = new IdleReviewState(new FromString(""), false, R.drawable.ic_plus_big);

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the class, so any IdleReviewState matches idleState; it never
        // equals IdleResult, even though both print Idle.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleReviewState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1625487809;
    }

    @Override
    public final String toString() {
        return "Idle";
    }

    public IdleReviewState(TextSource text, boolean enabled, int iconRes) {
        super(text, enabled, iconRes);
    }
}
